package unnamed;

/** Consent status; code is its one-character form. */
public enum nu2 {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    nu2(char code) {
        this.code = code;
    }
}
