package unnamed;

/** media3 decoder output buffer: s = timeUs; clear() clears, g() releases. */
public abstract class DecoderOutputBuffer {
    public int flags;
    public long s;
    public boolean shouldBeSkipped;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public abstract void clear();

    public abstract void g();
}
