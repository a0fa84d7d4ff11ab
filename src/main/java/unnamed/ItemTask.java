package unnamed;

/** A call submitted through a BaseClient with its method code. */
public final class ItemTask {
    public final int method;
    public final Object call;

    public ItemTask(int method, Object call) {
        this.method = method;
        this.call = call;
    }
}
