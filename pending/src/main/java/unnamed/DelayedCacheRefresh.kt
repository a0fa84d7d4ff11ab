package unnamed

suspend fun DelayedCacheRefresh(
    repository: PlayerViewModel,
    streamId: Int,
    currentPositionMs: Long,
    durationMs: Long,
    playItemType: String,
    parentSeriesId: Int,
) {
    val settings = repository.contentRepository.config as SettingsStore
    val activity = settings.activity
    val streamIdStr = streamId.toString()
    runInContext(databaseContext(activity)) {
        activity.saveProgress(streamIdStr, currentPositionMs, durationMs)
    }
    // Progress is always saved. Positions up to 10,000 ms update nothing else.
    if (currentPositionMs <= 10_000L) return

    val cacheKey = when {
        playItemType == "series" && parentSeriesId != -1 -> parentSeriesId.toString()
        // A movie stores true under its own id and stops. A series stores false under its parent
        // id, then records this episode.
        playItemType == "movie" -> {
            repository.contentRepository.storeSetting(streamIdStr, true)
            return
        }
        else -> return
    }
    repository.contentRepository.storeSetting(cacheKey, false)

    val episodeIdStr = streamId.toString()
    runInContext(databaseContext(activity)) {
        activity.saveLastEpisode(cacheKey, episodeIdStr)
    }
}
