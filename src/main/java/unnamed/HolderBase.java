package unnamed;

/** Library-internal base of ValueHolder; only its constructor is known. */
public class HolderBase {
    public final int kind;

    public HolderBase(int kind) {
        this.kind = kind;
    }
}
