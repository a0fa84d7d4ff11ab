package unnamed;

/** Where a consent setting came from; q is its one-character code. */
public enum fm2 {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char q;

    fm2(char q) {
        this.q = q;
    }
}
