package unnamed;

/** Listener event selected by kind (25: rendered first frame). */
public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
