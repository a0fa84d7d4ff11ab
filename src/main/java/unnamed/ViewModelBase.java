package unnamed;

/** Library-internal base of FontCache; only its constructor is known. */
public class ViewModelBase {
    public final int kind;

    public ViewModelBase(int kind) {
        this.kind = kind;
    }
}
