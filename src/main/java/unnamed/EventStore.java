package unnamed;

/** Measurement event store. */
public interface EventStore {
    Object queryByApp(String appName);
}
