/*
 * Saves playback progress on the IO dispatcher, then, past ten seconds, adds the item to history:
 * movies by stream id, and series by parent series id, which also records this stream as the last
 * episode.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWatchProgress(
    viewModel: PlayerViewModel,
    streamId: Int,
    currentPositionMs: Long,
    durationMs: Long,
    playItemType: String,
    parentSeriesId: Int,
) {
    val repository = viewModel.repository
    val streamIdStr = streamId.toString()
    withContext(Dispatchers.IO) {
        repository.saveProgress(streamId, currentPositionMs, durationMs, playItemType, parentSeriesId)
    }
    // Progress is saved regardless of position; 10000 ms or less, for example 8000, stops here.
    if (currentPositionMs <= 10_000L) return

    val seriesIdStr = when {
        playItemType == "series" && parentSeriesId != -1 -> parentSeriesId.toString()
        playItemType == "movie" -> {
            viewModel.repository.addToHistory(streamIdStr, true)
            return
        }
        else -> return
    }
    viewModel.repository.addToHistory(seriesIdStr, false)

    val episodeIdStr = streamId.toString()
    withContext(Dispatchers.IO) {
        repository.saveLastEpisode(seriesIdStr, episodeIdStr)
    }
}
