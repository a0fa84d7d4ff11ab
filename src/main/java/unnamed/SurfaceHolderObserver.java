/*
 * Ties a player's setup and teardown to lifecycle events of the hosting screen. On ON_RESUME it
 * passes a PlayerListenerInstaller, built from the captured view model, volume, flags and Compose
 * state holders, to viewModel.withPlayer. If the surface holder state already holds a valid
 * surface, it then queues a SurfaceAttachTask the same way. ON_PAUSE and ON_STOP both call
 * viewModel.release, so a pause followed by a resume runs the whole setup again.
 */
package unnamed;

import android.view.SurfaceHolder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

public final class SurfaceHolderObserver implements LifecycleEventObserver {

    /**
     * Read only on resume; a null value skips the attach step.
     */
    public final MutableState surfaceHolder;

    public final PlayerViewModel viewModel;

    public final boolean isLive;

    public final float volume;

    public final boolean autoPlay;

    public final LifecycleOwner lifecycleOwner;

    public final MutableState bufferingState;
    public final MutableState loadingState;

    public final MutableIntState errorCodeState;
    public final MutableIntState bufferPercentState;

    public final MutableState messageState;

    public final MutableIntState videoWidthState;
    public final MutableIntState videoHeightState;

    public final State onPreparedState;
    public final State onCompletionState;
    public final State onBufferingUpdateState;

    public final CoroutineScope scope;

    /**
     * These two states are passed only to the listener installer.
     */
    public final MutableIntState reloadsState;
    public final MutableState hasErrorState;

    /**
     * All values are captured once. Changing volume, isLive or autoPlay requires a new observer.
     */
    public SurfaceHolderObserver(float volume, CoroutineScope scope, PlayerViewModel viewModel, LifecycleOwner lifecycleOwner, MutableIntState errorCodeState, MutableIntState bufferPercentState, MutableIntState videoWidthState, MutableIntState videoHeightState, MutableIntState reloadsState, MutableState surfaceHolder, MutableState bufferingState, MutableState loadingState, MutableState messageState, MutableState hasErrorState, State onPreparedState, State onCompletionState, State onBufferingUpdateState, boolean isLive, boolean autoPlay) {
        this.surfaceHolder = surfaceHolder;
        this.viewModel = viewModel;
        this.isLive = isLive;
        this.volume = volume;
        this.autoPlay = autoPlay;
        this.lifecycleOwner = lifecycleOwner;
        this.bufferingState = bufferingState;
        this.loadingState = loadingState;
        this.errorCodeState = errorCodeState;
        this.bufferPercentState = bufferPercentState;
        this.messageState = messageState;
        this.videoWidthState = videoWidthState;
        this.videoHeightState = videoHeightState;
        this.onPreparedState = onPreparedState;
        this.onCompletionState = onCompletionState;
        this.onBufferingUpdateState = onBufferingUpdateState;
        this.scope = scope;
        this.reloadsState = reloadsState;
        this.hasErrorState = hasErrorState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ON_CREATE, ON_START and ON_DESTROY fall through both branches and do nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            PlayerListenerInstaller installer = new PlayerListenerInstaller(
                    viewModel,
                    volume,
                    autoPlay,
                    this.lifecycleOwner,
                    this.bufferingState,
                    this.loadingState,
                    this.errorCodeState,
                    this.bufferPercentState,
                    this.messageState,
                    this.videoWidthState,
                    this.videoHeightState,
                    this.onPreparedState,
                    this.onCompletionState,
                    this.onBufferingUpdateState,
                    isLive,
                    this.scope,
                    this.reloadsState,
                    this.hasErrorState
            );
            // The installer is queued before the attach task, and both go through withPlayer with
            // the same isLive flag.
            viewModel.withPlayer(installer, isLive);

            // Attach right away when the surface already exists
            Object holderObj = surfaceHolder.getValue();
            SurfaceHolder holder = (SurfaceHolder) holderObj;
            // If no holder exists yet, or its surface is not valid, nothing is attached during
            // this resume.
            if (holderObj != null) {
                android.view.Surface surface = holder.getSurface();
                boolean valid = surface.isValid();
                if (valid) {
                    // The attach task receives loadingState only, not the other states.
                    SurfaceAttachTask task = new SurfaceAttachTask(
                            holder,
                            volume,
                            autoPlay,
                            this.loadingState
                    );
                    viewModel.withPlayer(task, isLive);
                }
            }
        } else {
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                // A pause that is followed by a stop calls release twice.
                viewModel.release();
            }
        }
    }

}
