package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Wraps a dispatcher under a fixed name. Dispatch calls go to the wrapped dispatcher, while delay
 * calls go to its own delay support or to the default delay fallback.
 */
public final class NamedDispatcher extends CoroutineDispatcher implements Delay {

    public final Delay delay;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
        // Reuse the wrapped dispatcher's delay support when it has one
        Delay delay = dispatcher instanceof Delay ? (Delay) dispatcher : null;
        // With the default delay fallback, delay is never null, so the delay calls always have a target.
        this.delay = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public final Object delay(long time, Continuation continuation) {
        return this.delay.delay(time, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long time, CancellableContinuation continuation) {
        this.delay.scheduleResumeAfterDelay(time, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public final String toString() {
        // Returns only the name, not the wrapped dispatcher's text.
        return this.name;
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long time, Runnable task, CoroutineContext context) {
        return this.delay.invokeOnTimeout(time, task, context);
    }
}
