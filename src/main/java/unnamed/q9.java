package unnamed;

import android.os.Bundle;

/** media3 MediaCodec buffer enqueuer. */
public interface q9 {
    void start();

    void flush();

    void shutdown();

    void c(Bundle parameters);

    void d(int index, aw info, long presentationTimeUs, int flags);

    void e(int index, int size, int flags, long presentationTimeUs);
}
