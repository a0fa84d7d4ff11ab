/*
 * Prepares video playback on a surface each time it is invoked, choosing between a light surface
 * update and a full reload. A disabled job only marks loading, and a missing or invalid surface or
 * an empty URL does nothing. If the URL and live flag match the last recorded load and nothing is
 * loading or retrying, updateSurface runs on the IO dispatcher. Otherwise loading is set, the
 * error flag cleared, listeners installed through withPlayer and renderSurface run on IO. The
 * recorded URL and live flag are kept in currentUrlState and currentIsLiveState.
 */
package unnamed

import android.view.SurfaceHolder
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SurfaceCheckJob(
    private val surfaceHolderState: MutableState<SurfaceHolder?>,
    private val enabled: Boolean,
    private val sourceUrl: String,
    private val isLive: Boolean,
    private val isLoadingState: MutableState<Boolean>,
    private val currentUrlState: MutableState<String>,
    private val currentIsLiveState: MutableState<Boolean>,
    private val retryCountState: MutableIntState,
    private val hasErrorState: MutableState<Boolean>,
    private val viewModel: PlayerViewModel,
    private val volume: Float,
    private val autoPlay: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val bufferingState: MutableState<Boolean>,
    private val errorCodeState: MutableIntState,
    private val bufferPercentState: MutableIntState,
    private val messageState: MutableState<String?>,
    private val videoWidthState: MutableIntState,
    private val videoHeightState: MutableIntState,
    private val onPreparedState: State<(Long) -> Unit>,
    private val onCompletionState: State<() -> Unit>,
    private val onBufferingUpdateState: State<(Int) -> Unit>,
    private val coroutineScope: CoroutineScope,
    private val startPositionMs: Long,
) {

    suspend operator fun invoke() {
        val surfaceHolder = surfaceHolderState.value

        // A disabled job leaves the flag set to loading, so the screen reads as loading until a
        // later call with enabled true.
        if (!enabled) {
            isLoadingState.value = true
            return
        }

        // In this case neither the loading nor the error state is touched; a later call with a
        // valid surface and a non-empty URL does the work.
        if (surfaceHolder == null || !surfaceHolder.surface.isValid || sourceUrl.length <= 0) {
            return
        }

        val urlChanged = currentUrlState.value != sourceUrl
        // True when the live flag differs from the one recorded at the last completed reload.
        val subtitleChanged = currentIsLiveState.value != isLive

        // True only when nothing is loading and no retries are pending; otherwise a full reload is
        // forced even for the same URL and live flag.
        val isIdle =
            isLoadingState.value == false &&
                retryCountState.intValue <= 0

        if (!urlChanged &&
            !subtitleChanged &&
            isIdle
        ) {
            withContext(Dispatchers.IO) {
                updateSurface(
                    viewModel,
                    isLive,
                    surfaceHolder,
                    volume,
                    autoPlay,
                    isLoadingState
                )
            }
            // This path has no try block, so an exception from updateSurface skips this line and
            // goes up to the caller.
            isLoadingState.value = false
            return
        }

        isLoadingState.value = true
        setStateValue(hasErrorState, false)

        try {
            // The delay is a suspension point: if the job is cancelled during it, the
            // CancellationException is rethrown below and no player work starts.
            delay(200)

            viewModel.withPlayer(
                PlayerListenerInstaller(
                    viewModel,
                    volume,
                    autoPlay,
                    lifecycleOwner,
                    bufferingState,
                    isLoadingState,
                    errorCodeState,
                    bufferPercentState,
                    messageState,
                    videoWidthState,
                    videoHeightState,
                    onPreparedState,
                    onCompletionState,
                    onBufferingUpdateState,
                    isLive,
                    coroutineScope,
                    retryCountState,
                    hasErrorState
                ),
                isLive
            )
            // Runs only after withPlayer has returned and passes the start position; the caller
            // suspends until it finishes on the IO dispatcher.
            withContext(Dispatchers.IO) {
                renderSurface(
                    viewModel,
                    isLive,
                    startPositionMs,
                    surfaceHolder,
                    sourceUrl,
                    autoPlay,
                    isLoadingState,
                    videoWidthState,
                    videoHeightState,
                    onPreparedState
                )
            }
            // Recorded only once renderSurface returns normally, so after a failure urlChanged
            // stays true and the next call reloads.
            currentUrlState.value = sourceUrl
            // Likewise the live flag, so a failed reload is tried again on the next call.
            currentIsLiveState.value = isLive
        } catch (e: CancellationException) {
            // A cancelled run (its inputs changed, or the view left) did not fail.
            throw e
        } catch (e: Exception) {
            // Any other exception from the delay, withPlayer or renderSurface ends up here; its
            // stack trace goes to standard error.
            e.printStackTrace()
            // A failure raises the error flag and clears loading, so the screen does not stay
            // stuck in the loading state.
            setStateValue(hasErrorState, true)
            isLoadingState.value = false
        }
    }

}
