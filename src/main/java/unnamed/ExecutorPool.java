package unnamed;

/** Library-internal pool held by PooledTask; only its constructor, taking the pool size, is known. */
public class ExecutorPool {
    public final int size;

    public ExecutorPool(int size) {
        this.size = size;
    }
}
