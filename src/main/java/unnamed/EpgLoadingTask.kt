/*
 * Runs one of several suspend jobs for a player screen, chosen by index: fetching, loading or
 * refreshing a channel's short EPG, toggling a favorite, or animating a pager. Fetching goes
 * through the view model's repository on the IO dispatcher. The listings are then handed to
 * CurrentListingFinder on the Default dispatcher, and the resulting EpgListing is published into
 * the view model's epgFlow map and its epgSignal or shortEpgSignal state. The receiver must match
 * the branch: a PlayerViewModel for indices 0 to 6 and a PagerState for any other value, or the
 * cast throws ClassCastException.
 */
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
     * Indices 0, 2 and 4 return the fetched EPG itself; every other branch returns Unit after its
     * side effects, so callers that need the data must use one of those three.
     */
    suspend fun run(): Any? {
        when (index) {
            0 -> {
                val viewModel = receiver as PlayerViewModel
                return fetchEpg(viewModel)
            }
            1 -> {
                val viewModel = receiver as PlayerViewModel
                loadEpg(viewModel)
            }
            2 -> {
                val viewModel = receiver as PlayerViewModel
                return fetchEpg(viewModel)
            }
            3 -> {
                val viewModel = receiver as PlayerViewModel
                refreshEpg(viewModel)
            }
            4 -> {
                val viewModel = receiver as PlayerViewModel
                return fetchEpg(viewModel)
            }
            5 -> {
                val viewModel = receiver as PlayerViewModel
                loadShortEpg(viewModel)
            }
            6 -> {
                val viewModel = receiver as PlayerViewModel
                updateFavorite(viewModel)
            }
            else -> {
                // Here channelId is used as a page index, so channelId 3 scrolls to the fourth
                // page.
                val state = receiver as PagerState
                scrollToPage(state)
            }
        }
        return Unit
    }

    private suspend fun fetchEpg(viewModel: PlayerViewModel) = viewModel.repository.getShortEpg(channelId)

    private suspend fun scrollToPage(pagerState: PagerState) {
        pagerState.animateScrollToPage(channelId)
    }

    private suspend fun loadEpg(viewModel: PlayerViewModel) {
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(viewModel)
            }

            // An empty result leaves epgFlow and epgSignal untouched, but the finally block still
            // clears the job entry.
            if (result.isEmpty()) {
                return
            }

            val nowNext = withContext(Dispatchers.Default, CurrentListingFinder(result, null, 0, false) as suspend CoroutineScope.() -> EpgListing)
            viewModel.epgFlow.update { it + (channelId to nowNext) }

            val selected = viewModel.currentStreamId.value
            // epgSignal only follows the stream on screen; for other channels just their map entry
            // is updated.
            if (selected != null && selected == channelId) {
                viewModel.epgSignal.value = nowNext
            }
        } catch (e: Exception) {
            // Failures are ignored; the job entry is still cleared below.
        } finally {
            // Runs on success, on an empty result and on failure alike, so a later request for the
            // same channel can start a new job.
            viewModel.epgLoadingJobs.remove(channelId)
        }
    }

    private suspend fun refreshEpg(viewModel: PlayerViewModel) {
        // The delay sits outside the try, so a cancellation while waiting leaves epgSignal as it
        // was.
        delay(500)
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(viewModel)
            }

            // Unlike loadEpg, an empty or failed refresh clears epgSignal to null.
            if (result.isEmpty()) {
                viewModel.epgSignal.value = null
                return
            }

            val nowNext = withContext(Dispatchers.Default, CurrentListingFinder(result, null, 1, false) as suspend CoroutineScope.() -> EpgListing)
            viewModel.epgSignal.value = nowNext
            viewModel.epgFlow.update { it + (channelId to nowNext) }
        } catch (e: Exception) {
            // A cancellation still clears the signal but skips the stack trace.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            viewModel.epgSignal.value = null
        }
    }

    private suspend fun loadShortEpg(viewModel: PlayerViewModel) {
        // Same shape as refreshEpg with a 300 ms wait, but it writes shortEpgSignal and never
        // touches epgFlow.
        delay(300)
        try {
            val result = withContext(Dispatchers.IO) {
                fetchEpg(viewModel)
            }

            if (result.isEmpty()) {
                viewModel.shortEpgSignal.value = null
                return
            }

            val nowNext = withContext(Dispatchers.Default, CurrentListingFinder(result, null, 2, false) as suspend CoroutineScope.() -> EpgListing)
            viewModel.shortEpgSignal.value = nowNext
        } catch (e: Exception) {
            viewModel.shortEpgSignal.value = null
        }
    }

    private suspend fun updateFavorite(viewModel: PlayerViewModel) {
        // The favorite key in preferences is the channel id as text, so 42 becomes "42".
        val id = channelId.toString()
        viewModel.repository.preferences.context.dataStore.edit { preferences ->
            toggleFavorite(preferences, id)
        }

        // Reload the favorites tab when it is the one on screen.
        if (viewModel.lastCategoryId.value == "favorites") {
            // The DataStore edit has already finished when this runs, so the reloaded list sees
            // the toggled state.
            viewModel.loadCategoryStreams("favorites")
        }
    }
}
