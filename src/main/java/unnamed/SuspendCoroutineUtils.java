package unnamed;

/** Listener event selected by kind (25: rendered first frame). */
public final class SuspendCoroutineUtils {
    public final int kind;

    public SuspendCoroutineUtils(int kind) {
        this.kind = kind;
    }
}
