package unnamed;

/** Flag value DelayedTask reads before reporting. */
public final class PlayerFlags {
    public static int value;
}
