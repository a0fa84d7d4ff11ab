/*
 * Installs a fresh set of IjkMediaPlayer callbacks wired to shared Compose state. invoke() first
 * clears six listener slots and then sets seven listeners. Most of them share bufferingState, and
 * the error listener also gets the live flag, the coroutine scope, the reload counter and the
 * error flag. Installing again replaces every listener set here, so callbacks from an earlier
 * install stop receiving these events.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerListenerInstaller implements Function1<IjkMediaPlayer, Unit> {
    public final State onBufferingUpdateState;
    public final boolean autoPlay;
    public final MutableState bufferingState;
    public final MutableIntState videoHeightState;
    public final State onCompletionState;
    public final LifecycleOwner lifecycleOwner;
    public final MutableState messageState;
    public final MutableState loadingState;
    public final PlayerViewModel session;
    public final boolean isLive;
    public final CoroutineScope scope;
    public final MutableIntState bufferPercentState;
    public final MutableIntState errorCodeState;
    public final MutableIntState videoWidthState;
    public final State onPreparedState;
    public final MutableIntState reloadsState;
    public final MutableState hasErrorState;
    public final float volumeLevel;

    /**
     * f becomes volumeLevel and z becomes autoPlay. Both reach only the prepared listener, along
     * with the lifecycle owner and the onPrepared state.
     */
    public PlayerListenerInstaller(PlayerViewModel session, float f, boolean z, LifecycleOwner lifecycleOwner, MutableState bufferingState, MutableState loadingState, MutableIntState errorCodeState, MutableIntState bufferPercentState, MutableState messageState, MutableIntState videoWidthState, MutableIntState videoHeightState, State state, State onCompletionState, State onBufferingUpdateState, boolean isLive, CoroutineScope scope, MutableIntState reloadsState, MutableState hasErrorState) {
        this.session = session;
        this.volumeLevel = f;
        this.autoPlay = z;
        this.lifecycleOwner = lifecycleOwner;
        this.bufferingState = bufferingState;
        this.loadingState = loadingState;
        this.errorCodeState = errorCodeState;
        this.bufferPercentState = bufferPercentState;
        this.messageState = messageState;
        this.videoWidthState = videoWidthState;
        this.videoHeightState = videoHeightState;
        this.onPreparedState = state;
        this.onCompletionState = onCompletionState;
        this.onBufferingUpdateState = onBufferingUpdateState;
        this.isLive = isLive;
        this.scope = scope;
        this.reloadsState = reloadsState;
        this.hasErrorState = hasErrorState;
    }

    @Override
    public final Unit invoke(IjkMediaPlayer player) {
        // The argument must be an IjkMediaPlayer, or the bridge method's cast throws.
        // These resets come before any new listener is built. If a constructor below throws, the
        // player is left with no listener from an earlier install.
        player.setOnPreparedListener(null);
        player.setOnCompletionListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnInfoListener(null);
        player.setOnErrorListener(null);
        player.setOnVideoSizeChangedListener(null);
        // The prepared listener takes the widest set of state, including the size and error-code
        // holders that other listeners also receive, so several callbacks can write the same
        // holders.
        player.setOnPreparedListener(new PreparedListener(this.session, this.volumeLevel, this.autoPlay, this.lifecycleOwner, this.bufferingState, this.loadingState, this.errorCodeState, this.bufferPercentState, this.messageState, this.videoWidthState, this.videoHeightState, this.onPreparedState));
        // IndexedPlayerListener and StateUpdateListener each serve two events.
        // IndexedPlayerListener instances differ by the trailing kind number, and
        // StateUpdateListener instances by which State callback they hold.
        player.setOnVideoSizeChangedListener(new IndexedPlayerListener(this.bufferingState, this.videoWidthState, this.videoHeightState, 2));
        player.setOnCompletionListener(new StateUpdateListener(this.bufferingState, this.onCompletionState));
        player.setOnBufferingUpdateListener(new StateUpdateListener(this.bufferingState, this.onBufferingUpdateState));
        player.setOnInfoListener(new IndexedPlayerListener(this.session, this.bufferingState, this.loadingState, 3));
        // Only the error listener gets the scope, reload counter and error flag, alongside the
        // shared buffering, loading and error-code state.
        player.setOnErrorListener(new PlayerErrorListener(this.isLive, this.scope, this.bufferingState, this.loadingState, this.errorCodeState, this.reloadsState, this.hasErrorState));
        // The timed-text slot is not cleared in the reset block above, and this call replaces
        // whatever listener it held.
        player.setOnTimedTextListener(new TimedTextListener(4, this.session, this.bufferingState));
        return Unit.INSTANCE;
    }
}
