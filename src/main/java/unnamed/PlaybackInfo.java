package unnamed;

/** Passed to child sources on prepare. */
public final class PlaybackInfo {
}
