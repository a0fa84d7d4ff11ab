package unnamed;

/** media3 decoder output buffer: r = flags, s = timeUs, t = shouldBeSkipped; f() clears, g() releases. */
public abstract class dy {
    public int r;
    public long s;
    public boolean t;

    public final void a(int flag) {
        r |= flag;
    }

    public abstract void f();

    public abstract void g();
}
