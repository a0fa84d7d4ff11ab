package unnamed;

/** Sentinel supplier: MemoizingSupplier swaps it in once the value is computed, so it is never called. */
public final class SupplierLambda implements ValueSupplier {
    public final int kind;

    public SupplierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
