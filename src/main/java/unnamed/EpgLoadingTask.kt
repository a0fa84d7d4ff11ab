package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.datastore.preferences.core.edit
import com.seldadex.fiujobo.data.model.EpgListing
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend work for one channel (or pager page), selected by [index].
 */
class EpgLoadingTask(val receiver: Any?, val channelId: Int, val index: Int) {
    /**
     * Indices 0, 2 and 4 return the short EPG result. Indices 1, 3, 5 and 6 return Unit after
     * their side effects. Any other index expects a PagerState. A receiver of another type throws
     * ClassCastException.
     */
    suspend fun run(): Any? {
        when (index) {
            0 -> {
                val zk = receiver as PlayerViewModel
                return fetchEpg(zk)
            }
            1 -> {
                val zk = receiver as PlayerViewModel
                loadEpg(zk)
            }
            2 -> {
                val zk = receiver as PlayerViewModel
                return fetchEpg(zk)
            }
            3 -> {
                val zk = receiver as PlayerViewModel
                refreshEpg(zk)
            }
            4 -> {
                val zk = receiver as PlayerViewModel
                return fetchEpg(zk)
            }
            5 -> {
                val zk = receiver as PlayerViewModel
                loadShortEpg(zk)
            }
            6 -> {
                val zk = receiver as PlayerViewModel
                updateFavorite(zk)
            }
            else -> {
                val state = receiver as PagerState
                scrollToPage(state)
            }
        }
        return Unit
    }

    private suspend fun fetchEpg(zk: PlayerViewModel) = zk.repository.getShortEpg(channelId)

    private suspend fun scrollToPage(pagerState: PagerState) {
        // channelId is used here as the target page number.
        pagerState.animateScrollToPage(channelId)
    }

    private suspend fun loadEpg(zk: PlayerViewModel) {
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(zk)
            }

            // An empty result leaves epgFlow and both signals unchanged.
            if (result.isEmpty()) {
                return
            }

            val nowNext = withContext(Dispatchers.Default, unnamed.CurrentListingFinder(result, null, 0, false) as suspend CoroutineScope.() -> EpgListing)
            zk.epgFlow.update { it + (channelId to nowNext) }

            // Only the currently selected channel pushes to epgSignal; other channels only fill
            // epgFlow.
            val selected = zk.currentStreamId.value
            if (selected != null && selected == channelId) {
                zk.epgSignal.value = nowNext
            }
        } catch (e: Exception) {
            // Failures are ignored; the job entry is still cleared below.
        } finally {
            // Runs on success, empty result, failure and cancellation, so the channel's job entry
            // is always removed.
            zk.epgLoadingJobs.remove(channelId)
        }
    }

    private suspend fun refreshEpg(zk: PlayerViewModel) {
        // Cancellation during this wait happens outside the try, so epgSignal keeps its current
        // value.
        delay(500)
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(zk)
            }

            if (result.isEmpty()) {
                // An empty result clears the signal instead of keeping an earlier value.
                zk.epgSignal.value = null
                return
            }

            val nowNext = withContext(Dispatchers.Default, unnamed.CurrentListingFinder(result, null, 1, false) as suspend CoroutineScope.() -> EpgListing)
            zk.epgSignal.value = nowNext
            zk.epgFlow.update { it + (channelId to nowNext) }
        } catch (e: Exception) {
            // Cancellation skips logging but still clears the signal.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            zk.epgSignal.value = null
        }
    }

    private suspend fun loadShortEpg(zk: PlayerViewModel) {
        // Cancellation during this wait leaves shortEpgSignal unchanged.
        delay(300)
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(zk)
            }

            if (result.isEmpty()) {
                zk.shortEpgSignal.value = null
                return
            }

            val nowNext = withContext(Dispatchers.Default, unnamed.CurrentListingFinder(result, null, 2, false) as suspend CoroutineScope.() -> EpgListing)
            zk.shortEpgSignal.value = nowNext
        } catch (e: Exception) {
            zk.shortEpgSignal.value = null
        }
    }

    private suspend fun updateFavorite(zk: PlayerViewModel) {
        val id = channelId.toString()
        zk.repository.preferences.context.dataStore.edit { preferences ->
            toggleFavorite(preferences, id)
        }

        // Reload the favorites tab when it is the one on screen.
        if (zk.lastCategoryId.value == "favorites") {
            zk.loadCategoryStreams("favorites")
        }
    }
}
