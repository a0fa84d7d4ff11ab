/*
 * Runs a Callable as a FutureTask and lets listeners register with an executor; they are fired
 * through a separate completion future.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A FutureTask whose listeners run once it is done (Guava ListenableFutureTask). */
public final class ListenableFutureTask extends FutureTask implements ListenableFuture {
    private final ResolvableFuture completion = ResolvableFuture.create();

    public ListenableFutureTask(Callable callable) {
        super(callable);
    }

    @Override
    protected void done() {
        // FutureTask calls done() on success, failure or cancellation, so listeners fire in all
        // three cases.
        completion.set(null);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        completion.addListener(listener, executor);
    }
}
