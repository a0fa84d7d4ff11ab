package unnamed;

/** Throws IllegalStateException with the message (Kotlin error()). */
public final class StateErrors {
    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
