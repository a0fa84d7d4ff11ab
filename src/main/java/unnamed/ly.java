package unnamed;

/** Throws UnsupportedOperationException with the message. */
public final class ly {
    public static void i(String message) {
        throw new UnsupportedOperationException(message);
    }
}
