package unnamed;

import java.util.Arrays;

/** protobuf ByteString: m() copies the bytes, r is the empty string. */
public final class hh2 {
    public static final hh2 r = new hh2(new byte[0]);
    private final byte[] bytes;

    public hh2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] m() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof hh2 && Arrays.equals(bytes, ((hh2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
