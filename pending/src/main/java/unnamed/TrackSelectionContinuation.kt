package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Runs one of several suspend tasks chosen by kind. For kinds 0 and 15, index is a player track
 * index; for kind 2 it is a stream id; other kinds ignore it.
 */
internal class TrackSelectionContinuation(
    private val kind: Int,
    private val owner: CacheRepository,
    private val index: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // Holds playerLock across the lookup, the track change and the seek, so the player
                // is not swapped or released between them.
                synchronized(owner.playerLock) {
                    owner.player?.let { player ->
                        try {
                            player.trackInfo?.let { tracks ->
                                if (index in tracks.indices) {
                                    player.deselectTrack(index)
                                    owner.subtitleText.value = ""
                                    val pos = player.currentPosition
                                    // Re-seeks to the same position after the track change. This
                                    // is skipped when the position is zero or negative.
                                    if (pos > 0) player.seekTo(pos)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            1 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            2 -> {
                return owner.liveStreams.find { it.streamId == index }
            }
            3 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            4 -> {
                // collect suspends for as long as the flow emits, so this branch returns only when
                // the flow completes or the coroutine is cancelled.
                owner.repository.cachedStreams.collect(RepositoryFlowCollector(owner, 0))
            }
            5 -> {
                owner.repository.cachedCategories.collect(RepositoryFlowCollector(owner, 1))
            }
            6 -> {
                try {
                    val info = owner.repository.fetchUserInfo()
                    owner.userInfo.value = info
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            8 -> {
                owner.repository.cachedFavorites.collect(RepositoryFlowCollector(owner, 2))
            }
            9 -> {
                return ArrayList(owner.repository.fetchLiveCategories().sortedWith(CategoryComparator(1)))
            }
            10 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            11 -> {
                // Categories already loaded make this a no-op. A failed load leaves them empty, so
                // a later call retries.
                if (owner.liveCategories.value.isNotEmpty()) return Unit
                try {
                    val loadedCategories = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        TrackSelectionContinuation(9, owner, 0).invokeSuspend()
                    } as MutableList<Category>
                    // Search goes first and favorites second. Each is added only if absent, so a
                    // list that already has them gains no duplicates.
                    if (loadedCategories.none { it.id == "search" }) {
                        loadedCategories.add(0, Category("search", "BUSCAR", 0))
                    }
                    if (loadedCategories.none { it.id == "favorites" }) {
                        loadedCategories.add(1, Category("favorites", "FAVORITOS", 0))
                    }
                    owner.liveCategories.value = loadedCategories
                    // Streams are fetched only when none are held yet.
                    if (owner.liveStreams.isEmpty()) {
                        val loadedStreams = withContext(kotlinx.coroutines.Dispatchers.IO) {
                            TrackSelectionContinuation(10, owner, 0).invokeSuspend()
                        } as List<LiveStream>
                        // liveStreams is assigned before StreamListTask runs with the same list.
                        owner.liveStreams = loadedStreams
                        // Hands the freshly loaded streams to the owner's stream list task
                        withContext(
                            Dispatchers.Default,
                            StreamListTask(loadedStreams, owner, null, 5) as suspend CoroutineScope.() -> Any?
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            12 -> {
                // An empty cached list counts as not loaded and triggers a fetch.
                val vodCats = if (owner.vodCategories.value.isNotEmpty()) owner.vodCategories.value else owner.repository.fetchVodCategories()
                return vodCats.sortedWith(CategoryComparator(2))
            }
            13 -> {
                val seriesCats = if (owner.seriesCategories.value.isNotEmpty()) owner.seriesCategories.value else owner.repository.fetchSeriesCategories()
                return seriesCats.sortedWith(CategoryComparator(3))
            }
            14 -> {
                // The player is stopped before the cache and state are cleared.
                owner.stopPlayer()
                owner.repository.clearCache()
                owner.channels.value = emptyList()
                owner.liveCategories.value = emptyList()
                owner.selectedCategory.value = null
                owner.subtitleText.value = ""
                owner.loadingMessage.value = "Cargando..."
                
                owner.currentStream.value = null
                owner.currentProgram.value = null
                owner.isBuffering.value = false
                owner.isLoading.value = true
                owner.selectedVod.value = null;
                owner.selectedSeries.value = null;
                owner.streamsByCategory.value = emptyMap()
                owner.seriesInfo.value = null;
                owner.selectedSeason.value = null;  owner.selectedEpisode.value = null
                owner.playbackError.value = null; owner.userInfo.value = null;  owner.serverInfo.value = null
                owner.pendingStream.value = null;            owner.vodList.value = emptyList()
                owner.seriesList.value = emptyList(); owner.favoriteChannels.value = emptyList()
                owner.recentChannels.value = emptyList(); owner.epgByChannel.value = emptyMap();  owner.progressByStream.value = emptyMap();         owner.searchQuery.value = ""
                owner.isPlaying.value = false
                owner.streamCache.clear()
                owner.liveStreams = emptyList()
                owner.isInitialized = false
                owner.isLoaded = false
                owner.repository.currentSession = null
                (owner.repository.consentState as ConsentState).resetAll()
                // Set last, so observers see the flag only after every field is reset.
                owner.isReset.value = true
            }
            15 -> {
                synchronized(owner.playerLock) {
                    owner.player?.let { player ->
                        try {
                            player.trackInfo?.let { tracks ->
                                if (index in tracks.indices) {
                                    val type = tracks[index].trackType
                                    // For a text track, any selected subtitle or timed-text track
                                    // is dropped first, so only one text track stays active. -1
                                    // means none is selected.
                                    if (type == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT || type == ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                                        owner.subtitleText.value = ""
                                        var old = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE)
                                        if (old != -1) player.deselectTrack(old)
                                        old = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)
                                        if (old != -1) player.deselectTrack(old)
                                    }
                                    player.selectTrack(index)
                                    val pos = player.currentPosition
                                    if (pos > 0) player.seekTo(pos)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            16 -> {
                // If the coroutine is cancelled during this delay, the flag is left unchanged.
                delay(3000L)
                owner.isControlsVisible.value = false
            }
            else -> {
                // Any kind not matched above lands here.
                delay(3000L)
                owner.isInfoVisible.value = false
            }
        }
        return Unit
    }
}
