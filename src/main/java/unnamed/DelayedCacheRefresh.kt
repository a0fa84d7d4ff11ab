package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DelayedCacheRefresh(
    repository: PlayerViewModel,
    streamId: Int,
    currentPositionMs: Long,
    durationMs: Long,
    playItemType: String,
    parentSeriesId: Int,
) {
    val activity = repository.repository
    val streamIdStr = streamId.toString()
    withContext(Dispatchers.IO) {
        activity.saveProgress(streamId, currentPositionMs, durationMs, playItemType, parentSeriesId)
    }
    // Progress is always saved. Positions up to 10,000 ms update nothing else.
    if (currentPositionMs <= 10_000L) return

    val cacheKey = when {
        playItemType == "series" && parentSeriesId != -1 -> parentSeriesId.toString()
        // A movie stores true under its own id and stops. A series stores false under its parent
        // id, then records this episode.
        playItemType == "movie" -> {
            repository.repository.addToHistory(streamIdStr, true)
            return
        }
        else -> return
    }
    repository.repository.addToHistory(cacheKey, false)

    val episodeIdStr = streamId.toString()
    withContext(Dispatchers.IO) {
        activity.saveLastEpisode(cacheKey, episodeIdStr)
    }
}
