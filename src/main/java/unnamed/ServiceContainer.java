/*
 * Holds a Context and three ValueSupplier factories passed in at construction. It also has a
 * copy-on-write listener list, a lock object, a volatile retry count and a volatile cache entry
 * that starts as null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceContainer {
    public final ValueSupplier httpFactory;
    public final ValueSupplier storageFactory;
    public final ValueSupplier dispatcherFactory;
    public final Context context;
    /**
     * A CopyOnWriteArrayList can be iterated while other threads add or remove listeners, without
     * throwing ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public volatile int retryCount = 0;
    public volatile CacheEntry cache = null;

    public ServiceContainer(Context context, ValueSupplier httpFactory,
                            ValueSupplier storageFactory,
                            ValueSupplier dispatcherFactory) {
        this.context = context;
        this.httpFactory = httpFactory;
        this.storageFactory = storageFactory;
        this.dispatcherFactory = dispatcherFactory;
    }
}
