package unnamed;

/** Throws IndexOutOfBoundsException with the message. */
public final class eb0 {
    public static void q(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
