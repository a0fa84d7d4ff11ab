/*
 * Matches exactly one character and prints itself as CharMatcher.is with a four-digit hex escape.
 */
package unnamed;

public final class SingleCharPredicate extends CharPredicate {
    public final char match;

    public SingleCharPredicate(char c) {
        this.match = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.match;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] chars = {'\\', 'u', 0, 0, 0, 0};
        char c = this.match;
        // Fill the four hex digits from the lowest nibble upwards
        for (int i = 5; i >= 2; i--) {
            // For 'A', which is 0x41, the digits 1, 4, 0 and 0 go into slots 5 down to 2, giving
            // hex 0041 after the escape prefix.
            chars[i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return sb.append(String.copyValueOf(chars)).append("')").toString();
    }
}
