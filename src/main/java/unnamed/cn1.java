/*
 * Calling b never returns normally; each call ends in an exception with no message.
 */
package unnamed;

/** Throws IllegalArgumentException. */
public final class cn1 {
    public static void b() {
        throw new IllegalArgumentException();
    }
}
