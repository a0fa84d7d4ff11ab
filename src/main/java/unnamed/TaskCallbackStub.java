/*
 * Binder object handed to a remote service, carrying the TaskCompletionSource that finishes a Task
 * and, optionally, a CallbackOwner. asBinder returns the stub itself, so it acts as its own
 * IBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Binder callback that the remote service completes; callback gets the result. */
public final class TaskCallbackStub extends Binder implements IInterface {
    public final CallbackOwner owner;
    public final TaskCompletionSource callback;

    public TaskCallbackStub(CallbackOwner owner, TaskCompletionSource callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * The single-argument form leaves owner null.
     */
    public TaskCallbackStub(TaskCompletionSource callback) {
        this(null, callback);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
