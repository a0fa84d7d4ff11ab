/*
 * Singleton DispatcherBase built with kind 18; it adds no behaviour of its own.
 */
package unnamed;

public final class MainThreadDispatcher extends DispatcherBase {
    public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher(18);

    public MainThreadDispatcher(int kind) {
        super(kind);
    }
}
