package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Binder callback that the remote service completes; callback gets the result. */
public final class ev2 extends Binder implements IInterface {
    public final mv2 owner;
    public final TaskCompletionSource callback;

    public ev2(mv2 owner, TaskCompletionSource callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public ev2(TaskCompletionSource callback) {
        this(null, callback);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
