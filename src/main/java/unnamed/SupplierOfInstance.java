package unnamed;

/** Supplier of one fixed instance (instance). */
public final class SupplierOfInstance {
    public final Object instance;

    public SupplierOfInstance(Object instance) {
        this.instance = instance;
    }
}
