package unnamed;

/** media3 SimpleDecoder: l takes back a released output buffer. */
public interface OutputBufferOwner {
    void l(DecoderOutputBuffer outputBuffer);
}
