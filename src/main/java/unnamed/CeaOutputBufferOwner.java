package unnamed;

/** Owner of a CeaDecoder output buffer: r is the decoder the buffer goes back to. */
public final class CeaOutputBufferOwner {
    public final Object r;
    public final int kind;

    public CeaOutputBufferOwner(Object r, int kind) {
        this.r = r;
        this.kind = kind;
    }
}
