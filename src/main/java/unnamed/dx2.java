package unnamed;

/** Serialized request payload. */
public interface dx2 {
    byte[] a();
}
