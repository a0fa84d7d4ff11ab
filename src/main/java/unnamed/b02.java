package unnamed;

/** Supplier of one fixed instance (q). */
public final class b02 {
    public final Object q;

    public b02(Object q) {
        this.q = q;
    }
}
