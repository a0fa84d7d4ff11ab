package unnamed;

import android.media.MediaCodec;

/** media3 CryptoInfo; frameworkCryptoInfo is the platform CryptoInfo. */
public final class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
