package unnamed;

/** Measurement flag state: b is created once from the first context (see zj2), c makes the flags. */
public final class ak2 {
    public static volatile Object b;
    public static final vv2 c = new vv2();
}
