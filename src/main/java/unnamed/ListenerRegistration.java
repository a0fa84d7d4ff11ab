/*
 * Handle that detaches one callback from its dispatcher when cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerRegistration implements Cancellable {
    public final CallbackDispatcher owner;
    public final DispatchCallback listener;

    public ListenerRegistration(CallbackDispatcher owner, DispatchCallback listener) {
        listener.getClass();
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Drops the listener from the dispatcher; if it was the active one, it is told of cancellation
     * and the active slot is cleared. This registration then leaves the listener's list, and the
     * listener's change callback, if any, runs once and is then set to null.
     */
    @Override
    public final void cancel() {
        CallbackDispatcher owner = this.owner;
        owner.callbacks.remove(this.listener);
        if (Intrinsics.areEqual(owner.activeCallback, this.listener)) {
            this.listener.onCancelled();
            owner.activeCallback = null;
        }
        DispatchCallback listener = this.listener;
        listener.getClass();
        listener.registrations.remove(this);
        Function0 changeCallback = this.listener.changeCallback;
        if (changeCallback != null) {
            changeCallback.invoke();
        }
        this.listener.changeCallback = null;
    }
}
