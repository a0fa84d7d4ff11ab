package unnamed;

/** Source of a config change. */
public final class EventSource {
}
