/*
 * Runs one of many player and catalogue tasks from a single suspend entry point, chosen by kind:
 * deselecting or selecting a track on the locked player, loading streams and categories through
 * the repository, copying cache flows into view model state, logging in, a full reset, and hiding
 * controls or info after a delay. The index parameter is a track index for kinds 0 and 15, a
 * stream id for kind 2, and unused elsewhere. Kind 11 builds on kinds 9 and 10 by running new
 * instances on Dispatchers.IO, then passes the streams to SyncStreamsAction on
 * Dispatchers.Default. Results come back as Any?, so callers cast them, and kinds that produce no
 * value return Unit.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Kind and index are fixed at construction, so each task with different arguments needs its own
 * instance, as kind 11 does.
 */
internal class TrackSelectionContinuation(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
    private val index: Int,
) {
    /**
     * The suppression covers the unchecked casts of collected values in kinds 4 and 5 and of
     * returned results in kind 11.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // When the player passed in is null, nothing happens.
                viewModel.lockedPlayer {
                    it?.let { player ->
                        try {
                            player.trackInfo?.let { tracks ->
                                if (index in tracks.indices) {
                                    player.deselectTrack(index)
                                    viewModel.subtitleText.value = ""
                                    val pos = player.currentPosition
                                    // Seeks back to the current position so playback goes on from
                                    // the same point after the track change; at position 0 no seek
                                    // is made.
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
                // Kinds 1, 3, 7 and 10 all return the same repository call with a null argument.
                return viewModel.repository.fetchLiveStreams(null)
            }
            2 -> {
                // Returns the first stream whose id equals index, or null if none matches.
                return viewModel.allStreams.find { it.streamId == index }
            }
            3 -> {
                return viewModel.repository.fetchLiveStreams(null)
            }
            4 -> {
                // Each emitted list replaces allStreams.
                CatalogueCache.INSTANCE.liveStreams.collect { viewModel.allStreams = it as List<LiveStream> }
            }
            5 -> {
                CatalogueCache.INSTANCE.liveCategories.collect { viewModel.categories.value = it as List<Category> }
            }
            6 -> {
                try {
                    val info = viewModel.repository.login()
                    viewModel.userInfo.value = info
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                return viewModel.repository.fetchLiveStreams(null)
            }
            8 -> {
                // Favorites are reloaded only while the favorites category is the one shown.
                viewModel.favoriteIds.collect { if (viewModel.lastCategoryId.value == "favorites") viewModel.loadCategoryStreams("favorites") }
            }
            9 -> {
                // Wrapped in an ArrayList so that kind 11 can cast the result to MutableList and
                // insert entries.
                return ArrayList(viewModel.repository.getLiveCategories().sortedWith(CategoryComparator(1)))
            }
            10 -> {
                return viewModel.repository.fetchLiveStreams(null)
            }
            11 -> {
                // Categories that are already loaded make this a no-op.
                if (viewModel.categories.value.isNotEmpty()) return Unit
                try {
                    val loadedCategories = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        TrackSelectionContinuation(9, viewModel, 0).invokeSuspend()
                    } as MutableList<Category>
                    // Search goes at position 0 and favorites at 1, so loaded [A, B] becomes
                    // [search, favorites, A, B].
                    if (loadedCategories.none { it.id == "search" }) {
                        loadedCategories.add(0, Category("search", "BUSCAR", 0))
                    }
                    if (loadedCategories.none { it.id == "favorites" }) {
                        loadedCategories.add(1, Category("favorites", "FAVORITOS", 0))
                    }
                    viewModel.categories.value = loadedCategories
                    // Streams are fetched only when none are held yet.
                    if (viewModel.allStreams.isEmpty()) {
                        val loadedStreams = withContext(kotlinx.coroutines.Dispatchers.IO) {
                            TrackSelectionContinuation(10, viewModel, 0).invokeSuspend()
                        } as List<LiveStream>
                        viewModel.allStreams = loadedStreams
                        // Hands the freshly loaded streams to the viewModel's stream list task
                        withContext(Dispatchers.Default) {
                            SyncStreamsAction(loadedStreams, viewModel, 5).run(this)
                        }
                    }
                } catch (e: Exception) {
                    // An exception here can leave the categories set while the streams are still
                    // empty.
                    e.printStackTrace()
                }
            }
            12 -> {
                // Cached movie categories are preferred, and the repository is called only when
                // the cache is empty.
                val vodCats = if (ContentStore.movieCategories.value.isNotEmpty()) ContentStore.movieCategories.value else viewModel.repository.getVodCategories()
                return vodCats.sortedWith(CategoryComparator(2))
            }
            13 -> {
                val seriesCats = if (ContentStore.seriesCategories.value.isNotEmpty()) ContentStore.seriesCategories.value else viewModel.repository.getSeriesCategories()
                return seriesCats.sortedWith(CategoryComparator(3))
            }
            14 -> {
                // Playback is stopped before any state is cleared.
                viewModel.stopPlayback()
                CatalogueCache.INSTANCE.clearAll()
                viewModel.streams.value = emptyList()
                viewModel.categories.value = emptyList()
                viewModel.lastCategoryId.value = null
                viewModel.subtitleText.value = ""
                // Fields private to the view model (loading message, buffering, selections, search...).
                viewModel.resetState()
                viewModel.currentLiveStream.value = null
                viewModel.epgSignal.value = null
                viewModel.categoryCache.clear()
                viewModel.userInfo.value = null;  viewModel.serverHost.value = null
                viewModel.selectedStream.value = null;            ContentStore.moviesByCategory.value = emptyMap()
                ContentStore.seriesByCategory.value = emptyMap()
                ContentStore.movieCategories.value = emptyList(); ContentStore.seriesCategories.value = emptyList()
                viewModel.epgFlow.value = emptyMap();  viewModel.streamUrl.value = null
                viewModel.allStreams = emptyList()
                CatalogueCache.resetAll()
                // The reset flag is set last, after every field has been cleared.
                viewModel.isReset.value = true
            }
            15 -> {
                viewModel.lockedPlayer {
                    it?.let { player ->
                        try {
                            player.trackInfo?.let { tracks ->
                                if (index in tracks.indices) {
                                    val type = tracks[index].trackType
                                    // For subtitle or timed-text tracks, any selected track of
                                    // either type is deselected first, where -1 means none is
                                    // selected.
                                    if (type == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT || type == ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                                        viewModel.subtitleText.value = ""
                                        var old = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE)
                                        if (old != -1) player.deselectTrack(old)
                                        old = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)
                                        if (old != -1) player.deselectTrack(old)
                                    }
                                    // Other track types are selected without deselecting anything
                                    // first.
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
                // Waits 3000 ms and then hides the controls.
                delay(3000L)
                viewModel.isControlsVisible.value = false
            }
            else -> {
                delay(3000L)
                viewModel.isInfoVisible.value = false
            }
        }
        return Unit
    }
}
