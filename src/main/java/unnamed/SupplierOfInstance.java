package unnamed;

/** Supplier of one fixed instance (q). */
public final class SupplierOfInstance {
    public final Object q;

    public SupplierOfInstance(Object q) {
        this.q = q;
    }
}
