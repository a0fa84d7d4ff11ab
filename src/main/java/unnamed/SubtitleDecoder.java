/*
 * Declares the methods a subtitle decoder implements, including flush and release; no
 * implementation lives here.
 */
package unnamed;

/** media3 SubtitleDecoder. */
public interface SubtitleDecoder {
    void a(long outputStartTimeUs);

    void b(long positionUs);

    Object c();

    Object d();

    void e(SubtitleInputBuffer inputBuffer);

    void flush();

    void release();
}
