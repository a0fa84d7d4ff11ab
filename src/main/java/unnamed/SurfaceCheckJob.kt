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

/**
 * Re-checks the surface and source on each call, reloading the player only when its inputs have
 * changed and otherwise just reattaching the surface.
 */
class SurfaceCheckJob(
    private val surfaceHolderState: MutableState<SurfaceHolder?>,
    private val enabled: Boolean,
    private val sourceUrl: String,
    private val withSubtitle: Boolean,
    private val isLoadingState: MutableState<Boolean>,
    private val currentUrlState: MutableState<String>,
    private val currentSubtitleState: MutableState<Boolean>,
    private val retryCountState: MutableIntState,
    private val isLoginState: MutableState<Boolean>,
    private val playerState: PlayerViewModel,
    private val autoEnabled: Float,
    private val uniqueKey: Boolean,
    private val settings: LifecycleOwner,
    private val hwDecodingEnabled: MutableState<Boolean>,
    private val videoWidth: MutableIntState,
    private val videoHeight: MutableIntState,
    private val videoCodec: MutableState<String?>,
    private val streamLabel: MutableIntState,
    private val streamUrl: MutableIntState,
    private val streamPrimary: State<(Long) -> Unit>,
    private val audioTrackCount: State<() -> Unit>,
    private val audioFormats: State<(Int) -> Unit>,
    private val coroutineScope: CoroutineScope,
    private val retrySeed: Long,
) {

    suspend operator fun invoke() {
        val surfaceHolder = surfaceHolderState.value

        // When disabled, the loading flag stays raised and no player work is done.
        if (!enabled) {
            isLoadingState.value = true
            return
        }

        // An invalid surface or an empty URL returns without touching any state, so a later call
        // can still try again.
        if (surfaceHolder == null || !surfaceHolder.surface.isValid || sourceUrl.length <= 0) {
            return
        }

        val urlChanged = currentUrlState.value != sourceUrl
        val subtitleChanged = currentSubtitleState.value != withSubtitle

        // True only when nothing is loading and no retries are pending; otherwise a full reload is
        // forced even for the same URL and subtitle flag.
        val codecFlagSame =
            isLoadingState.value == false &&
                retryCountState.intValue <= 0

        if (!urlChanged &&
            !subtitleChanged &&
            codecFlagSame
        ) {
            withContext(Dispatchers.IO) {
                updateSurface(
                    playerState,
                    withSubtitle,
                    surfaceHolder,
                    autoEnabled,
                    uniqueKey,
                    isLoadingState
                )
            }
            // Cleared here because this path installs no renderer that could report readiness
            // itself.
            isLoadingState.value = false
            return
        }

        isLoadingState.value = true
        setStateValue(isLoginState, false)

        try {
            // Waits 200 ms after raising the loading flag and before installing the renderer.
            delay(200)

            playerState.withPlayer(
                PlayerListenerInstaller(
                    playerState,
                    autoEnabled,
                    uniqueKey,
                    settings,
                    hwDecodingEnabled,
                    isLoadingState,
                    videoWidth,
                    videoHeight,
                    videoCodec,
                    streamLabel,
                    streamUrl,
                    streamPrimary,
                    audioTrackCount,
                    audioFormats,
                    withSubtitle,
                    coroutineScope,
                    retryCountState,
                    isLoginState
                ),
                withSubtitle
            )
            withContext(Dispatchers.IO) {
                renderSurface(
                    playerState,
                    withSubtitle,
                    retrySeed,
                    surfaceHolder,
                    sourceUrl,
                    uniqueKey,
                    isLoadingState,
                    streamLabel,
                    streamUrl,
                    streamPrimary
                )
            }
            // Written only after rendering returns; when an exception is thrown, the previous URL
            // remains.
            currentUrlState.value = sourceUrl
            // Likewise the subtitle flag, so a failed reload is tried again on the next call.
            currentSubtitleState.value = withSubtitle
        } catch (e: CancellationException) {
            // A cancelled run (its inputs changed, or the view left) did not fail.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure raises the login flag and clears loading, so the screen does not stay
            // stuck in the loading state.
            setStateValue(isLoginState, true)
            isLoadingState.value = false
        }
    }

}
