package unnamed;

/** Configuration of a released audio track, reported to the release listener. */
public final class AudioTrackConfig {
}
