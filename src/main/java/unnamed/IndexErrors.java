package unnamed;

/** Throws IndexOutOfBoundsException with the message. */
public final class IndexErrors {
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
