package unnamed;

import android.os.Bundle;

/** media3 MediaCodec buffer enqueuer. */
public interface MediaCodecBufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void c(Bundle parameters);

    void d(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void e(int index, int size, int flags, long presentationTimeUs);
}
