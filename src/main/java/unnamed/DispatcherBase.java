package unnamed;

/** Library-internal base of MainThreadDispatcher; only its constructor is known. */
public class DispatcherBase {
    public final int kind;

    public DispatcherBase(int kind) {
        this.kind = kind;
    }
}
