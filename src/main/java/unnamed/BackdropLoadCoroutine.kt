/*
 * Fills in missing backdrop URLs for a list of movies or series by fetching each item's details
 * from the view model's repository, one item at a time in list order. Only items with no
 * firstBackdrop and a non-null id are fetched. The parsed backdrop path is preferred, with the
 * movie image or series cover as fallback, and the result is resolved against baseUrl. A failed
 * fetch or parse leaves that item unchanged, but cancellation is rethrown.
 */
package unnamed

import com.seldadex.fiujobo.data.model.ImageUrlParser
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import com.google.gson.JsonElement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class BackdropLoadCoroutine(
    private val items: List<Any>,
    private val viewModel: PlayerViewModel,
    private val baseUrl: String,
) {
    private fun extractUrl(item: JsonElement?): String? {
        return ImageUrlParser.extractUrl(item, true)
    }

    suspend fun loadMovies(): List<Movie> {
        // The cast sits outside the try, so a non-Movie element in items throws out of loadMovies
        // instead of being skipped. A series list has to go through loadSeries.
        return items.map { item ->
            var current = item as Movie
            if (current.firstBackdrop == null && current.streamId != null) {
                try {
                    val details = viewModel.repository.getMovieDetails(current.streamId)
                    val backdropUrl = extractUrl(details?.info?.backdropPath)
                    // The literal text "null" counts as missing, the same as a blank or null
                    // value, so the movie image is used instead.
                    val finalRaw = if (!backdropUrl.isNullOrBlank() && backdropUrl != "null") {
                        backdropUrl
                    } else {
                        details?.info?.movieImage
                    }
                    val url = ImageUrlParser.resolve(finalRaw, baseUrl)
                    if (url != null) {
                        // Each item that gets a URL adds a 50 ms pause, so 10 updated items take
                        // at least 500 ms.
                        delay(50L)
                        current = current.copy(backdropUrl = url)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown here because the generic catch below would
                    // otherwise swallow it and map would keep fetching.
                    throw e
                } catch (e: Exception) {
                    // On failure the original item is kept
                }
            }
            current
        }
    }

    suspend fun loadSeries(): List<Series> {
        return items.map { item ->
            var current = item as Series
            if (current.firstBackdrop == null && current.seriesId != null) {
                try {
                    val details = viewModel.repository.getSeriesDetails(current.seriesId)
                    val backdropUrl = extractUrl(details?.info?.backdropPath)
                    val finalRaw = if (!backdropUrl.isNullOrBlank() && backdropUrl != "null") {
                        backdropUrl
                    } else {
                        // For series the fallback is the cover field rather than a movie image.
                        // The "null" check and the rest of the flow match loadMovies.
                        details?.info?.cover
                    }
                    val url = ImageUrlParser.resolve(finalRaw, baseUrl)
                    if (url != null) {
                        delay(50L)
                        current = current.copy(backdropUrl = url)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On failure the original item is kept
                }
            }
            current
        }
    }
}
