package unnamed;

public final class zk2 implements ValueSupplier {
    /**
     * This is the shared instance. Each construction wraps a new al2 in a b02.
     */
    public static final zk2 r = new zk2();
    public final b02 q;

    public zk2() {
        this.q = new b02(new al2());
    }

    @Override
    public final Object get() {
        return (al2) this.q.q;
    }
}
