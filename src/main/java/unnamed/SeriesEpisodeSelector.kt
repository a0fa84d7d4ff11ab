/*
 * Loads movie or series details into Compose state holders and, for a series, picks the season to
 * show. For a movie it stores the details, launches a coroutine on the given scope with its info,
 * and returns. For a series it reads the episode id stored under the series id in DataStore and
 * selects the season holding that episode; otherwise it falls back to the first season key in
 * numeric order.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seldadex.fiujobo.data.model.Episode
import com.seldadex.fiujobo.data.model.MovieDetails
import com.seldadex.fiujobo.data.model.SeriesDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Carga el detalle de película o serie; en series selecciona la temporada del episodio guardado.
 */
suspend fun selectSeriesEpisode(
    scope: CoroutineScope,
    isMovie: Boolean,
    viewModel: PlayerViewModel,
    seriesId: Int,
    detailsState: MutableState<MovieDetails?>,
    seriesState: MutableState<SeriesDetails?>,
    episodeIdState: MutableState<String?>,
    selectedSeasonState: MutableState<String?>,
) {
    if (isMovie) {
        val movieDetails = viewModel.repository.getMovieDetails(seriesId)
        detailsState.value = movieDetails
        movieDetails?.info?.let { info ->
            scope.launch { MovieInfoSuspendLambda(viewModel, seriesId, info, 1)() }
        }
        return
    }

    val series = viewModel.repository.getSeriesDetails(seriesId)
    seriesState.value = series
    val key = seriesId.toString()
    val data = viewModel.repository.preferences.context.dataStore.data
    // first() reads one snapshot of the stored preferences, giving null when nothing is saved
    // under this series id.
    episodeIdState.value = data.map { it[stringPreferencesKey(key)] }.first()

    var autoSelected = false
    if (episodeIdState.value != null) {
        series?.episodes?.forEach { (season, episodes) ->
            if (episodes?.isEmpty() == true) return@forEach
            for (episode: Episode in episodes) {
                if (episode.id == episodeIdState.value) {
                    selectedSeasonState.value = season
                    autoSelected = true
                    break
                }
            }
        }
    }
    if (!autoSelected) {
        // compareBy puts null first, so keys "2" and "1" yield "1", while a non-numeric key such
        // as "x" sorts ahead of all numeric ones.
        selectedSeasonState.value = series?.episodes?.keys?.sortedWith(compareBy<String> { it.toIntOrNull() })?.firstOrNull()
    }
}
