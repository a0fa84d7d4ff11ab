package unnamed;

/** media3 decoder input buffer: q = flags, w = timeUs; f() clears the flags, e() tests one. */
public class cy {
    public int q;
    public long w;

    public void f() {
        q = 0;
    }

    public final boolean e(int flag) {
        return (q & flag) == flag;
    }
}
