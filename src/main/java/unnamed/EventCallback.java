package unnamed;

/** Carries an analytics event with its payload and timestamp to the listeners. */
public final class EventCallback {
    public final Event event;
    public final Object payload;
    public final long timestamp;

    public EventCallback(Event event, Object payload, long timestamp) {
        this.event = event;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
