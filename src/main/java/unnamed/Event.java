package unnamed;

/** The time and position an analytics event is reported for. */
public final class Event {
}
