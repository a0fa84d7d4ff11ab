package unnamed;

/** media3 analytics collector: obtainEvent gives the event time, queueEvent sends it under a flag. */
public interface EventCollector {
    Event obtainEvent();

    void queueEvent(Event event, int eventFlag, EventCallback callback);
}
