package unnamed;

/** Measurement flag set supplied by zl2. */
public final class am2 {
}
