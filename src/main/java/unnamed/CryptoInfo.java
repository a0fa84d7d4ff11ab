package unnamed;

import android.media.MediaCodec;

/** media3 CryptoInfo; i is the platform CryptoInfo. */
public final class CryptoInfo {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
