/*
 * Uses double-checked locking on the volatile delegate field. A reader that sees the COMPUTED
 * sentinel skips the lock. Otherwise it locks, checks again, calls the delegate, stores value and
 * then swaps in the sentinel. Because value is written before the volatile delegate write, any
 * thread that sees the sentinel also sees the value. If delegate.get throws, the delegate is kept,
 * so the next call tries again.
 */
package unnamed;

// Computes the delegate's value once and returns the cached value afterwards
public final class MemoizingSupplier implements ValueSupplier {
    // Replaces the delegate once the value has been computed
    public static final SupplierLambda COMPUTED = new SupplierLambda(3);

    public final Object lock = new Object();
    public volatile ValueSupplier delegate;
    public Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        // getClass() makes a null delegate fail at once with a NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ValueSupplier current = delegate;
        SupplierLambda sentinel = COMPUTED;
        if (current != sentinel) {
            synchronized (lock) {
                if (delegate != sentinel) {
                    Object obj = delegate.get();
                    value = obj;
                    delegate = sentinel;
                    return obj;
                }
            }
        }
        return value;
    }

    /**
     * Shows the delegate until the value is computed, then the value, for example
     * "Suppliers.memoize(<supplier that returned 5>)".
     */
    @Override
    public final String toString() {
        Object obj = delegate;
        if (obj == COMPUTED) {
            obj = "<supplier that returned " + value + ">";
        }
        return new StringBuilder("Suppliers.memoize(").append(obj).append(")").toString();
    }
}
