package unnamed;

/** Guava-style supplier of one value. */
public interface ValueSupplier {
    Object get();
}
