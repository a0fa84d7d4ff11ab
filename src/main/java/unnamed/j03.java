package unnamed;

/** Holds the measurement defaults (i). */
public final class j03 {
    public static xs i;
}
