/*
 * Asks the platform spatializer whether a track could be spatialized by building a 16-bit PCM
 * AudioFormat whose channel mask comes from the track's channel count. platformSpatializer is cast
 * straight to android.media.Spatializer, so it must hold one whenever canBeSpatialized runs.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;

/** Wraps the platform Spatializer (API 32+); supported tells whether there is one. */
public final class SpatializerWrapper {
    public boolean supported;
    public Object platformSpatializer;

    /** Whether the platform can spatialize 16-bit PCM with the format's channel layout. */
    public boolean canBeSpatialized(Object audioAttributes, TrackFormat format) {
        // E-AC-3 JOC reported with 16 channels is treated as 12 so it maps to the 7.1.4 mask; a
        // channel count of 16 with any other mime type reaches the default and gets
        // CHANNEL_INVALID.
        int channels = "audio/eac3-joc".equals(format.sampleMimeType) && format.channelCount == 16 ? 12 : format.channelCount;
        AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelMask(channels)).build();
        return ((Spatializer) platformSpatializer).canBeSpatialized((AudioAttributes) audioAttributes, audioFormat);
    }

    /**
     * Counts 9, 11, zero, the unknown value -1 and anything above 12 have no case and return
     * CHANNEL_INVALID.
     */
    private static int channelMask(int channels) {
        switch (channels) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10: return AudioFormat.CHANNEL_OUT_5POINT1POINT4;
            case 12: return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
            default: return AudioFormat.CHANNEL_INVALID;
        }
    }
}
