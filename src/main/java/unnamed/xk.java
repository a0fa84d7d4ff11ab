package unnamed;

/** Input buffer of zk; A is its queue sequence number. */
public final class xk extends pz1 {
    public final int mode;
    public long A;

    public xk(int mode) {
        this.mode = mode;
    }
}
