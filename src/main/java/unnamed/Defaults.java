package unnamed;

/** Library-internal holder read by Constants; only its VALUE field is known. */
public abstract class Defaults {
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}
