/*
 * Receives values from a flow and writes derived state into the view model held as repository.
 * With caseId 0 or 1, each value is a list of id strings. These are turned into movie or series
 * history entries, built from stored details, the saved playback position and the saved duration.
 * Any other caseId treats the value as a set of strings and publishes the ones that parse as
 * integers to idsFlow. Each history pass builds a fresh list and assigns it once at the end, so
 * observers only see a finished list.
 */
package unnamed

import com.seldadex.fiujobo.data.model.ImageUrlParser
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Collects movie or series watch history, or a set of ids, depending on [caseId]. */
class MovieSeriesHistoryCollector(
    val repository: PlayerViewModel,
    val caseId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // In the set case, mapNotNull drops strings that are not integers, and equal numbers
        // collapse in the resulting set; for example, {"5", "x", "05"} gives {5}.
        when (caseId) {
            0, 1 -> collectHistory(value as List<String>)
            else -> repository.idsFlow.value =
                (value as Set<String>).mapNotNull { it.toIntOrNull() }.toSet()
        }
    }

    suspend fun collectHistory(ids: List<String>) {
        // Through emit, only caseId 0 or 1 reaches here: 0 selects movies and 1 selects series.
        if (caseId == 0) collectMovies(ids) else collectSeries(ids)
    }

    private suspend fun collectMovies(ids: List<String>) {
        val historyList = mutableListOf<MovieHistory>()
        val contentRepository = repository.repository
        // Each id gets its own try, so a non-numeric id or a failing lookup is logged and skipped
        // while the other ids still produce entries.
        ids.forEach { idString ->
            try {
                val movieId = idString.toInt()
                val details = contentRepository.getMovieDetails(movieId)
                val position = contentRepository.getSavedPosition(idString)
                val duration = contentRepository.getSavedDuration(idString)
                // A movie whose details come back null adds nothing to the history.
                if (details != null) {
                    // Progress is position divided by duration; for example 30 and 120 give 0.25. A
                    // duration of zero or below gives 0 rather than dividing by zero.
                    val progress = if (duration > 0L) position.toFloat() / duration else 0f
                    // The remaining time passed to formatRemaining is duration minus position; for
                    // 120 and 30 that is 90.
                    val remaining = repository.formatRemaining(duration - position)
                    val info = details.info
                    // The cover uses the URL extracted from the backdrop path first, then the
                    // movie image, then an empty string.
                    val coverUrl = ImageUrlParser.extractUrl(info?.backdropPath, true) ?: info?.movieImage ?: ""
                    historyList.add(
                        MovieHistory(
                            movieId = movieId,
                            title = info?.name ?: "Película",
                            yearOrGenre = info?.genre ?: "",
                            progress = progress,
                            remainingTime = remaining,
                            backdropPath = coverUrl,
                        ),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being swallowed by
                // the generic handler below.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The new list replaces the previous value, even when it is empty because no id produced
        // an entry.
        repository.movieHistory.value = historyList
    }

    private suspend fun collectSeries(ids: List<String>) {
        val historyList = mutableListOf<SeriesHistory>()
        val contentRepository = repository.repository
        ids.forEach { series ->
            try {
                val details = contentRepository.getSeriesDetails(series.toInt())
                // The last seen episode id is read from the stored preferences of this series.
                val settings = contentRepository.preferences
                val preferences = settings.context.dataStore.data
                // first() reads the current preferences once and stops collecting, so later
                // changes are not observed here.
                val lastSeenId = preferences.map { it[stringPreferencesKey(series)] }.first()
                // A series with no details or no stored last-seen id adds no entry.
                if (details != null && lastSeenId != null) {
                    // Unlike the movie path, position and duration are looked up by the last-seen
                    // episode id, not by the series id.
                    val position = contentRepository.getSavedPosition(lastSeenId)
                    val duration = contentRepository.getSavedDuration(lastSeenId)
                    val progress = if (duration > 0L) position.toFloat() / duration else 0f
                    val remaining = repository.formatRemaining(duration - position)
                    val info = details.info
                    val coverUrl = ImageUrlParser.extractUrl(info?.backdropPath, true) ?: info?.cover ?: ""
                    var episodeTitle = "Continuar viendo"
                    var seasonEpisode = ""
                    // Episodes of all seasons are flattened and searched for the last-seen id; if
                    // none matches, the title and the empty season-episode label keep their
                    // defaults.
                    details.episodes?.values?.flatten()?.firstOrNull { ep ->
                        ep.id == lastSeenId
                    }?.let { episode ->
                        episodeTitle = episode.title ?: "Episodio"
                        // For season 2, episode 5, this gives "T2:E5".
                        seasonEpisode = "T" + episode.season + ":E" + episode.episodeNum
                    }
                    historyList.add(
                        SeriesHistory(
                            seriesId = series.toInt(),
                            showTitle = info?.name ?: "Serie",
                            episodeTitle = episodeTitle,
                            seasonAndEpisode = seasonEpisode,
                            progress = progress,
                            remainingTime = remaining,
                            stillPath = coverUrl,
                        ),
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The finished list is assigned once, after every id has been tried.
        repository.seriesHistory.value = historyList
    }
}
