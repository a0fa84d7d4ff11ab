package unnamed;

/** Identifies a period in a media source. */
public final class MediaPeriodId {
}
