/*
 * Runs one of three suspend tasks for a player screen, chosen by kind at construction: restoring
 * the last category and channel, switching to a given live stream, or tracking a predictive back
 * gesture. run takes an untyped receiver and casts it to what the task needs. Kind 0 needs a
 * CoroutineScope, and any kind other than 0 or 1 needs a Flow of back events. Each task needs its
 * own constructor arguments and returns early, doing nothing, when they are null. The first two
 * tasks write their results into PlayerViewModel state and restart its stream job.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveStreamLoader(
    private val kind: Int,
    private val holder: ComposeNavigator? = null,
    private val listState: State<List<NavBackStackEntry>>? = null,
    private val backProgress: androidx.compose.runtime.MutableFloatState? = null,
    private val viewModel: PlayerViewModel? = null,
    private val inPredictiveBack: MutableState<Boolean>? = null,
    private val payload: LiveStream? = null,
) {
    /**
     * Returns Unit from the loading tasks and from a finished back task, and null when the back
     * task lacks its arguments. A receiver of the wrong type throws ClassCastException.
     */
    suspend fun run(receiver: Any): Any? {
        return when (kind) {
            0 -> loadCategories(receiver as CoroutineScope)
            1 -> loadStreamUrl()
            else -> collectBackProgress(receiver as Flow<*>)
        }
    }

    private suspend fun loadCategories(scope: CoroutineScope) {
        val vm = viewModel ?: return
        // A channel picked after entering starts a new stream job; the restore below keeps it.
        val entryJob = vm.streamJob
        try {
            // first() takes the current stored value and stops collecting, so each setting is read
            // once.
            val host = vm.repository.preferences.serverUrlFlow.first()
            vm.serverHost.value = host
            val category = vm.repository.preferences.context.dataStore.data.first()[SettingsStore.LAST_CONTENT_TYPE_KEY]
            // The category load is launched in the given scope, so it runs alongside the
            // stream-list fetch below instead of delaying it. A saved "live" category is skipped
            // here.
            if (host != null && category != null && category != "live") {
                scope.launch { vm.loadCategory(host, category) }
            }
            val selectedStream = vm.repository.preferences.context.dataStore.data.first()[SettingsStore.LAST_CHANNEL_ID_KEY]?.toString()
            // The list is fetched on the IO dispatcher only while it is empty, so later calls
            // reuse the cached list.
            if (vm.allStreams.isEmpty()) {
                vm.allStreams = withContext(Dispatchers.IO) {
                    vm.repository.getLiveStreams()
                }
            }
            // A different job here means a newer selection happened while this was suspended, and
            // restoring the saved channel would override it.
            if (vm.streamJob !== entryJob) return
            findAndSelect(vm, selectedStream)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findAndSelect(vm: PlayerViewModel, selectedStream: String?) {
        // Without a saved selection, prefer the fixed default stream, then the first one.
        val chosen: LiveStream? = if (selectedStream != null)
            // Ids are compared as strings because the saved id was turned into a string above.
            // With no match, chosen is null and no state changes.
            vm.allStreams.firstOrNull { it.streamId.toString() == selectedStream }
        else
            vm.allStreams.firstOrNull { it.streamId == 1422751 } ?: vm.allStreams.firstOrNull()

        if (chosen != null) {
            vm.selectedStream.value = chosen
            vm.currentStreamId.value = chosen.streamId
            vm.selectedStreamName.value = chosen.name ?: ""
            // Cancelling the old job before launching leaves one stream job. The new job lives in
            // viewModelScope, so it outlives this call.
            chosen.streamId?.let { id ->
                vm.streamJob?.cancel()
                vm.streamJob = vm.viewModelScope.launch { vm.startStream(id) }
            }
        }
    }

    private suspend fun loadStreamUrl() {
        val vm = viewModel ?: return
        val stream = payload ?: return
        try {
            val host = vm.repository.getServerHost().trim().removeSuffix("/")
            val username = vm.repository.getUsername()
            val password = vm.repository.getPassword()
            // If any credential or the id is missing, the method returns before any state is
            // touched.
            if (host.isEmpty() || username.isEmpty() || password.isEmpty() || stream.streamId == null) return

            val streamId = stream.streamId.toString()
            val name = stream.name ?: ""
            // For host "h/", user "u", password "p" and id 7, the url is "h/live/u/p/7.ts"; the
            // trailing slash was already stripped, so no double slash appears.
            val url = "$host/live/$username/$password/$streamId.ts"
            vm.selectedStreamName.value = name
            vm.currentStreamId.value = stream.streamId
            vm.selectedStream.value = stream
            vm.playingStreamId.value = stream.streamId
            stream.streamId?.let { id ->
                vm.streamJob?.cancel()
                vm.streamJob = vm.viewModelScope.launch { vm.startStream(id) }
            }
            vm.playing.value = true
            vm.loading.value = true
            stream.categoryId?.let { vm.category.value = it }
            // Saving the id and name lets the next category restore select this channel again.
            vm.repository.preferences.context.dataStore.edit { it[SettingsStore.LAST_CHANNEL_ID_KEY] = stream.streamId; it[SettingsStore.LAST_CHANNEL_NAME_KEY] = name }
            // Assigning only on change avoids notifying observers when the same stream is picked
            // again.
            if (vm.streamUrl.value != url) {
                vm.streamUrl.value = url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun collectBackProgress(progressEvents: Flow<*>): Any? {
        val state = listState ?: return null
        val progress = backProgress ?: return null
        val holderRef = holder ?: return null
        val flag = inPredictiveBack ?: return null
        var entry: NavBackStackEntry? = null
        // Both the top entry and the one below it are prepared, so both can be drawn while the
        // gesture is in progress.
        if (state.value.size > 1) {
            progress.floatValue = 0f
            entry = state.value.lastOrNull()
            holderRef.prepareForTransition(entry!!)
            holderRef.prepareForTransition(state.value[state.value.size - 2])
        }
        try {
            // Each event is cast to BackEventCompat, and its progress from 0 to 1 drives the
            // animation while the flag marks the gesture as active.
            progressEvents.collect { if (state.value.size > 1) { flag.value = true; progress.floatValue = (it as BackEventCompat).progress } }

            // The flow completing normally means the gesture was committed, so the entry is
            // popped.
            if (state.value.size > 1) {
                flag.value = false
                // With one entry at the start, none was prepared: the top one is popped then.
                holderRef.popBackStack(entry ?: state.value.last(), false)
            }
        } catch (e: CancellationException) {
            // A cancelled gesture only clears the flag and leaves the back stack unchanged.
            if (state.value.size > 1) flag.value = false
        }
        return Unit
    }
}
