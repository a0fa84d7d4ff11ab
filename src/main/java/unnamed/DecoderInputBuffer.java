package unnamed;

/** media3 decoder input buffer: flags, w = timeUs; clear() clears the flags, getFlag() tests one. */
public class DecoderInputBuffer {
    public int flags;
    public long w;

    public void clear() {
        flags = 0;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }
}
