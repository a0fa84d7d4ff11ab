/*
 * Pairs a queue entry with an int priority; ordering uses the priority alone, so ascending sorts
 * put lower priorities first and equal priorities compare as 0.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {
    public final QueueEntry payload;
    public final int priority;

    public PrioritizedItem(int priority, QueueEntry payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object other) {
        PrioritizedItem prioritizedItem = (PrioritizedItem) other;
        return Integer.compare(this.priority, prioritizedItem.priority);
    }
}
