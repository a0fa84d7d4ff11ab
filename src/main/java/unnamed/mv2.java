package unnamed;

/** Owner of an ev2 callback. */
public final class mv2 {
    public static int j;
}
