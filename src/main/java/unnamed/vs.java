package unnamed;

/** Value handed to a ch0. */
public final class vs {
}
