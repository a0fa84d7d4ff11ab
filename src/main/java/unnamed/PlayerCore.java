package unnamed;

/** The player state DelayedTask uses: the analytics collector, the current output and the listeners. */
public class PlayerCore {
    public EventCollector collector;
    public Object pendingId;
    public Listeners listeners;

    public interface Listeners {
        void sendEvent(int eventFlag, Object event);
    }
}
