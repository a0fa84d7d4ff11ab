package unnamed;

/** A listener registered on an EventDispatcher. */
public class ListenerEntry {
    public Object listener;
}
