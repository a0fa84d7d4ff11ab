package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/** A callback registered with a CallbackDispatcher, with its registrations and change callback. */
public abstract class DispatchCallback {
    public final CopyOnWriteArrayList<Cancellable> registrations = new CopyOnWriteArrayList<>();
    public Function0 changeCallback;

    /** Told when its in-progress gesture is cancelled by unregistering it. */
    public void onCancelled() {
    }
}
