package unnamed;

/** media3 decoder output buffer: r = flags, s = timeUs, t = shouldBeSkipped; clear() clears, g() releases. */
public abstract class DecoderOutputBuffer {
    public int r;
    public long s;
    public boolean t;

    public final void a(int flag) {
        r |= flag;
    }

    public abstract void clear();

    public abstract void g();
}
