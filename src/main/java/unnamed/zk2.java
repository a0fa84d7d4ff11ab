package unnamed;

public final class zk2 implements ValueSupplier {
    /**
     * This is the shared instance. Each construction wraps a new al2 in a SupplierOfInstance.
     */
    public static final zk2 INSTANCE = new zk2();
    public final SupplierOfInstance supplier;

    public zk2() {
        this.supplier = new SupplierOfInstance(new al2());
    }

    @Override
    public final Object get() {
        return (al2) this.supplier.instance;
    }
}
