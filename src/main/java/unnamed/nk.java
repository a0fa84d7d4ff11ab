package unnamed;

/** Owner of a zk output buffer: r is the decoder the buffer goes back to. */
public final class nk {
    public final Object r;
    public final int q;

    public nk(Object r, int q) {
        this.r = r;
        this.q = q;
    }
}
