package unnamed;

public final class zl2 implements ValueSupplier {
    /**
     * This is the shared instance. Each construction wraps a new am2 in a SupplierOfInstance.
     */
    public static final zl2 INSTANCE = new zl2();
    public final SupplierOfInstance supplier;

    public zl2() {
        this.supplier = new SupplierOfInstance(new am2());
    }

    @Override
    public final Object get() {
        return (am2) this.supplier.instance;
    }
}
