package unnamed;

/** The media3 Format fields the audio predicate reads; -1 means unknown. */
public final class TrackFormat {
    public int channelCount = -1;
    public String sampleMimeType;
}
