package unnamed;

public abstract class Constants {
    /**
     * Assigned in the static block, so it is not a compile-time constant. Reading it from
     * elsewhere therefore initializes this class.
     */
    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
        // Reading the field forces Defaults to initialize
        int ignored = Defaults.VALUE;
    }
}
