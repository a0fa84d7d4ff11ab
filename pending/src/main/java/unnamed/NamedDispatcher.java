package unnamed;

/**
 * Wraps a dispatcher under a fixed name. Dispatch calls go to the wrapped dispatcher, while delay
 * calls (A and x) go to its own delay support or to the jz.a fallback.
 */
public final class NamedDispatcher extends wu implements s10 {

    public final s10 delay;
    public final wu dispatcher;
    public final String name;

    public NamedDispatcher(wu dispatcher, String name) {
        // Reuse the wrapped dispatcher's delay support when it has one
        s10 delay = dispatcher instanceof s10 ? (s10) dispatcher : null;
        // With the jz.a fallback, delay is never null, so A and x always have a target.
        this.delay = delay == null ? jz.a : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public final void A(long time, pj continuation) {
        this.delay.A(time, continuation);
    }

    @Override
    public final void dispatch(uu context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(uu context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(uu context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public final String toString() {
        // Returns only the name, not the wrapped dispatcher's text.
        return this.name;
    }

    @Override
    public final l30 x(long time, Task task, uu context) {
        return this.delay.x(time, task, context);
    }
}
