package unnamed;

/** Owner of a CeaDecoder output buffer: decoder is the decoder the buffer goes back to. */
public final class CeaOutputBufferOwner {
    public final Object decoder;
    public final int kind;

    public CeaOutputBufferOwner(Object decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }
}
