package unnamed;

/** Measurement flag factory (a); q holds the value it was created for. */
public final class vv2 {
    public Object q;

    public xy2 a(String name, boolean defaultValue) {
        return new xy2(name, defaultValue);
    }
}
