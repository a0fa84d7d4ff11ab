package unnamed;

/** media3 DecoderOutputBuffer.Owner: releaseOutputBuffer takes back a released output buffer. */
public interface OutputBufferOwner {
    void releaseOutputBuffer(DecoderOutputBuffer outputBuffer);
}
