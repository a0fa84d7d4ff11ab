package unnamed;

/** Library-internal value shared through DefaultHolder; only its constructor is known. */
public class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
