package unnamed;

/** Constant read before a oneway transaction. */
public final class je2 {
    public static int a;
}
