package unnamed;

/** Consumer of vs values. */
public interface ch0 {
    void b(vs value);
}
