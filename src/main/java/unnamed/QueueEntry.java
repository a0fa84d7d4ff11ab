package unnamed;

/** Library-internal payload of PrioritizedItem. */
public interface QueueEntry {
}
