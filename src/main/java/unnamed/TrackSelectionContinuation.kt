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
    private val owner: PlayerViewModel,
    private val index: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // Holds playerLock across the lookup, the track change and the seek, so the player
                // is not swapped or released between them.
                owner.lockedPlayer {
                    it?.let { player ->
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
                return owner.allStreams.find { it.streamId == index }
            }
            3 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            4 -> {
                // collect suspends for as long as the flow emits, so this branch returns only when
                // the flow completes or the coroutine is cancelled.
                ConsentState.INSTANCE.liveStreams.collect { owner.allStreams = it as List<LiveStream> }
            }
            5 -> {
                ConsentState.INSTANCE.liveCategories.collect { owner.categories.value = it as List<Category> }
            }
            6 -> {
                try {
                    val info = owner.repository.login()
                    owner.userInfo.value = info
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            8 -> {
                owner.favoriteIds.collect { if (owner.lastCategoryId.value == "favorites") owner.loadCategoryStreams("favorites") }
            }
            9 -> {
                return ArrayList(owner.repository.getLiveCategories().sortedWith(CategoryComparator(1)))
            }
            10 -> {
                return owner.repository.fetchLiveStreams(null)
            }
            11 -> {
                // Categories already loaded make this a no-op. A failed load leaves them empty, so
                // a later call retries.
                if (owner.categories.value.isNotEmpty()) return Unit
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
                    owner.categories.value = loadedCategories
                    // Streams are fetched only when none are held yet.
                    if (owner.allStreams.isEmpty()) {
                        val loadedStreams = withContext(kotlinx.coroutines.Dispatchers.IO) {
                            TrackSelectionContinuation(10, owner, 0).invokeSuspend()
                        } as List<LiveStream>
                        // liveStreams is assigned before StreamListTask runs with the same list.
                        owner.allStreams = loadedStreams
                        // Hands the freshly loaded streams to the owner's stream list task
                        withContext(Dispatchers.Default) {
                            SyncStreamsAction(loadedStreams, owner, 5).run(this)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            12 -> {
                // An empty cached list counts as not loaded and triggers a fetch.
                val vodCats = if (ContentStore.movieCategories.value.isNotEmpty()) ContentStore.movieCategories.value else owner.repository.getVodCategories()
                return vodCats.sortedWith(CategoryComparator(2))
            }
            13 -> {
                val seriesCats = if (ContentStore.seriesCategories.value.isNotEmpty()) ContentStore.seriesCategories.value else owner.repository.getSeriesCategories()
                return seriesCats.sortedWith(CategoryComparator(3))
            }
            14 -> {
                // The player is stopped before the cache and state are cleared.
                owner.stopPlayback()
                ConsentState.INSTANCE.clearAll()
                owner.streams.value = emptyList()
                owner.categories.value = emptyList()
                owner.lastCategoryId.value = null
                owner.subtitleText.value = ""
                // Fields private to the view model (loading message, buffering, selections, search...).
                owner.resetState()
                owner.currentLiveStream.value = null
                owner.epgSignal.value = null
                owner.categoryCache.clear()
                owner.userInfo.value = null;  owner.serverHost.value = null
                owner.selectedStream.value = null;            ContentStore.moviesByCategory.value = emptyMap()
                ContentStore.seriesByCategory.value = emptyMap()
                ContentStore.movieCategories.value = emptyList(); ContentStore.seriesCategories.value = emptyList()
                owner.epgFlow.value = emptyMap();  owner.streamUrl.value = null
                owner.allStreams = emptyList()
                ConsentState.resetAll()
                // Set last, so observers see the flag only after every field is reset.
                owner.isReset.value = true
            }
            15 -> {
                owner.lockedPlayer {
                    it?.let { player ->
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
