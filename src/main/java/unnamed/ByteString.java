/*
 * Equality and hashing go by byte content, not identity, so instances with equal bytes match as
 * map keys.
 */
package unnamed;

import java.util.Arrays;

/** protobuf ByteString: toByteArray() copies the bytes, EMPTY is the empty string. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] bytes;

    /**
     * The array is stored without copying, so the caller's later changes show through.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
