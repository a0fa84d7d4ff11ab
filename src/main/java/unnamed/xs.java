package unnamed;

/** Measurement defaults. */
public final class xs {
}
