package unnamed;

/** media3 SubtitleDecoder. */
public interface mz1 {
    void a(long outputStartTimeUs);

    void b(long positionUs);

    Object c();

    Object d();

    void e(pz1 inputBuffer);

    void flush();

    void release();
}
