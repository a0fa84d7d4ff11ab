package unnamed;

import android.view.SurfaceHolder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lifecycle observer. On resume it submits a listener installer and, when a surface is ready, an
 * attach task. On pause or stop it releases.
 */
public final class SurfaceHolderObserver implements LifecycleEventObserver {

    public final MutableState surfaceHolder;

    public final PlayerViewModel renderScope;

    public final boolean visible;

    public final float scale;

    public final boolean active;

    public final LifecycleOwner surfaceState;

    public final MutableState widthState;
    public final MutableState heightState;

    public final MutableIntState widthInt;
    public final MutableIntState heightInt;

    public final MutableState offsetState;

    public final MutableIntState frameState;
    public final MutableIntState sizeState;

    public final State startState;
    public final State stopState;
    public final State resumeState;

    public final CoroutineScope dispatcher;

    public final MutableIntState countInt;
    public final MutableState flagState;

    /**
     * All values are captured once. Changing scale, visible or active requires a new observer.
     */
    public SurfaceHolderObserver(float scale, CoroutineScope dispatcher, PlayerViewModel renderScope, LifecycleOwner surfaceState, MutableIntState widthInt, MutableIntState heightInt, MutableIntState frameState, MutableIntState sizeState, MutableIntState countInt, MutableState surfaceHolder, MutableState widthState, MutableState heightState, MutableState offsetState, MutableState flagState, State startState, State stopState, State resumeState, boolean visible, boolean active) {
        this.surfaceHolder = surfaceHolder;
        this.renderScope = renderScope;
        this.visible = visible;
        this.scale = scale;
        this.active = active;
        this.surfaceState = surfaceState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.widthInt = widthInt;
        this.heightInt = heightInt;
        this.offsetState = offsetState;
        this.frameState = frameState;
        this.sizeState = sizeState;
        this.startState = startState;
        this.stopState = stopState;
        this.resumeState = resumeState;
        this.dispatcher = dispatcher;
        this.countInt = countInt;
        this.flagState = flagState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event resume = Lifecycle.Event.ON_RESUME;
        PlayerViewModel renderScope = this.renderScope;
        if (event == resume) {
            float f2 = this.scale;
            boolean flag = this.active;
            boolean visible = this.visible;

            MutableState surfaceHolder = this.surfaceHolder;

            PlayerListenerInstaller installer = new PlayerListenerInstaller(
                    renderScope,
                    f2,
                    flag,
                    this.surfaceState,
                    this.widthState,
                    this.heightState,
                    this.widthInt,
                    this.heightInt,
                    this.offsetState,
                    this.frameState,
                    this.sizeState,
                    this.startState,
                    this.stopState,
                    this.resumeState,
                    visible,
                    this.dispatcher,
                    this.countInt,
                    this.flagState
            );
            // The installer is submitted ahead of any attach task below.
            renderScope.withPlayer(installer, visible);

            // Attach right away when the surface already exists
            Object holderObj = surfaceHolder.getValue();
            // Casting null is allowed, so this cast cannot fail on an empty holder. The null check
            // follows.
            SurfaceHolder holder = (SurfaceHolder) holderObj;
            if (holderObj != null) {
                android.view.Surface surface = holder.getSurface();
                boolean valid = surface.isValid();
                // A holder whose surface is not valid gets no attach task here.
                if (valid) {
                    // The attach task receives heightState only, not the other states.
                    SurfaceAttachTask task = new SurfaceAttachTask(
                            holder,
                            f2,
                            flag,
                            this.heightState
                    );
                    renderScope.withPlayer(task, visible);
                }
            }
        } else {
            Lifecycle.Event pause = Lifecycle.Event.ON_PAUSE;
            if (event == pause || event == Lifecycle.Event.ON_STOP) {
                renderScope.release();
            }
        }
    }

}
