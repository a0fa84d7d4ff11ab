/*
 * Returns a future that is already resolved with the given value, so get on it returns without
 * blocking.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava Futures.immediateFuture. */
public final class FutureUtils {
    public static ListenableFuture immediate(Object value) {
        ResolvableFuture future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
