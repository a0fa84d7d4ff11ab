package unnamed;

/** Throws IllegalStateException with the message (Kotlin error()). */
public final class n40 {
    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
