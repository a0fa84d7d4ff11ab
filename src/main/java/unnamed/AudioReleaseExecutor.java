package unnamed;

import java.util.concurrent.ExecutorService;

/** Shared executor that releases audio tracks; refCount counts pending releases. */
public final class AudioReleaseExecutor {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
