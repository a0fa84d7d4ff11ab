/*
 * Queues codec input buffers, plain or encrypted with crypto info, and also covers start, flush,
 * shutdown and parameter updates.
 */
package unnamed;

import android.os.Bundle;

/** media3 MediaCodec buffer enqueuer. */
public interface MediaCodecBufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void setParameters(Bundle parameters);

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);
}
