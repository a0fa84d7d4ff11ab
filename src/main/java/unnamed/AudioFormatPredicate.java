/*
 * Predicate used by AudioTrackSelector to decide whether an audio TrackFormat meets its
 * channel-count limit. It reads the selector's parameters and spatializer while holding the
 * selector's lock. A format fails only when channel constraints apply, its known channel count is
 * over 2, and spatialization is not possible for it. The AC-3, E-AC-3, E-AC-3 JOC and AC-4 formats
 * also pass when the device offers no spatializer support.
 */
package unnamed;

import android.media.Spatializer;

public final class AudioFormatPredicate implements ItemPredicate {
    public final AudioTrackSelector selector;

    public AudioFormatPredicate(AudioTrackSelector selector) {
        this.selector = selector;
    }

    @Override
    public final boolean apply(Object input) {
        AudioTrackSelector selector = this.selector;
        TrackFormat format = (TrackFormat) input;
        boolean accepted;
        synchronized (selector.lock) {
            accepted = true;
            if (selector.parameters.constrainChannelCount && !selector.unrestrictedChannels) {
                int channelCount = format.channelCount;
                // A count of -1 means unknown, and unknown, mono and stereo formats all pass.
                if (channelCount != -1 && channelCount > 2) {
                    String mimeType = format.sampleMimeType;
                    boolean dolbyFormat = "audio/eac3-joc".equals(mimeType) || "audio/ac3".equals(mimeType)
                            || "audio/ac4".equals(mimeType) || "audio/eac3".equals(mimeType);
                    SpatializerWrapper spatializer = selector.spatializer;
                    // android.media.Spatializer exists from API 32, and short-circuiting here also
                    // skips the null spatializer. For example, a 6-channel "audio/ac3" track on
                    // API 31 passes, while a 6-channel AAC track on API 31 is rejected.
                    boolean spatializerSupported = DeviceInfo.sdkInt >= 32 && spatializer != null && spatializer.supported;
                    // The listed formats pass when no spatializer is supported; otherwise more than
                    // two channels require an available, enabled spatializer that accepts the format
                    if (!dolbyFormat || spatializerSupported) {
                        if (!spatializerSupported
                                || !((Spatializer) selector.spatializer.platformSpatializer).isAvailable()
                                || !((Spatializer) selector.spatializer.platformSpatializer).isEnabled()
                                || !selector.spatializer.canBeSpatialized(selector.audioAttributes, format)) {
                            accepted = false;
                        }
                    }
                }
            }
        }
        return accepted;
    }
}
