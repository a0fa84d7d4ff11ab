package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * This installs the full listener set on a player. Each setter holds a single listener, so calling
 * it again replaces the set rather than adding to it.
 */
public final class PlayerListenerInstaller implements Function1<IjkMediaPlayer, Unit> {
    public final State bufferedState;
    public final boolean autoPlay;
    public final MutableState bufferingState;
    public final MutableIntState bufferPercent;
    public final State completedState;
    public final LifecycleOwner controller;
    public final MutableState durationState;
    public final MutableState errorState;
    public final PlayerViewModel session;
    public final boolean looping;
    public final CoroutineScope subtitles;
    public final MutableIntState videoHeight;
    public final MutableIntState videoWidth;
    public final MutableIntState positionMs;
    public final State readyState;
    public final MutableIntState seekTarget;
    public final MutableState subtitleText;
    public final float volumeLevel;

    public PlayerListenerInstaller(PlayerViewModel session2, float f, boolean z, LifecycleOwner localLiveTvState, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableState mutableState3, MutableIntState mutableIntState3, MutableIntState mutableIntState4, State state, State state2, State state3, boolean z2, CoroutineScope scope, MutableIntState mutableIntState5, MutableState mutableState4) {
        this.session = session2;
        this.volumeLevel = f;
        this.autoPlay = z;
        this.controller = localLiveTvState;
        this.bufferingState = mutableState;
        this.errorState = mutableState2;
        this.videoWidth = mutableIntState;
        this.videoHeight = mutableIntState2;
        this.durationState = mutableState3;
        this.positionMs = mutableIntState3;
        this.bufferPercent = mutableIntState4;
        this.readyState = state;
        this.completedState = state2;
        this.bufferedState = state3;
        this.looping = z2;
        this.subtitles = scope;
        this.seekTarget = mutableIntState5;
        this.subtitleText = mutableState4;
    }

    @Override
    public final Unit invoke(IjkMediaPlayer obj) {
        // The argument must be an IjkMediaPlayer, or the cast throws.
        IjkMediaPlayer applyPlayerListeners = (IjkMediaPlayer) obj;
        // These resets come before any new listener is built. If a constructor below throws, the
        // player is left with no listener from an earlier install.
        applyPlayerListeners.setOnPreparedListener(null);
        applyPlayerListeners.setOnCompletionListener(null);
        applyPlayerListeners.setOnBufferingUpdateListener(null);
        applyPlayerListeners.setOnInfoListener(null);
        applyPlayerListeners.setOnErrorListener(null);
        applyPlayerListeners.setOnVideoSizeChangedListener(null);
        // bufferingState is handed to every listener, so any of them can reach the shared
        // buffering flag.
        applyPlayerListeners.setOnPreparedListener(new PreparedListener(this.session, this.volumeLevel, this.autoPlay, this.controller, this.bufferingState, this.errorState, this.videoWidth, this.videoHeight, this.durationState, this.positionMs, this.bufferPercent, this.readyState));
        // Several listener classes take a trailing int that selects their behaviour. This must
        // stay in step with their own switches.
        applyPlayerListeners.setOnVideoSizeChangedListener(new IndexedPlayerListener(this.bufferingState, this.positionMs, this.bufferPercent, 2));
        applyPlayerListeners.setOnCompletionListener(new StateUpdateListener(this.bufferingState, this.completedState));
        applyPlayerListeners.setOnBufferingUpdateListener(new StateUpdateListener(this.bufferingState, this.bufferedState));
        applyPlayerListeners.setOnInfoListener(new IndexedPlayerListener(this.session, this.bufferingState, this.errorState, 3));
        applyPlayerListeners.setOnErrorListener(new PlayerErrorListener(this.looping, this.subtitles, this.bufferingState, this.errorState, this.videoWidth, this.seekTarget, this.subtitleText));
        // The timed-text listener is not reset above and is only replaced here.
        applyPlayerListeners.setOnTimedTextListener(new IndexedCallback(4, this.session, this.bufferingState));
        return Unit.INSTANCE;
    }
}
