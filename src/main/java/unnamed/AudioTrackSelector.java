/*
 * The fields are plain and mutable with no accessors; lock is final and created per instance, so
 * callers synchronize on it themselves.
 */
package unnamed;

/** The DefaultTrackSelector state AudioFormatPredicate reads under lock. */
public class AudioTrackSelector {
    public final Object lock = new Object();
    public Parameters parameters;
    public boolean unrestrictedChannels;
    public SpatializerWrapper spatializer;
    public Object audioAttributes;

    public static class Parameters {
        public boolean constrainChannelCount;
    }
}
