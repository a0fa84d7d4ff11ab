/*
 * Keeps listener entries in a copy-on-write list. remove drops every entry that wraps the given
 * listener, comparing by identity.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** media3 event dispatcher: a copy-on-write list of ListenerEntry. */
public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * The loop walks a snapshot of the list, so removing an entry during it throws no
     * ConcurrentModificationException.
     */
    public void remove(Object listener) {
        for (Object entry : listeners) {
            if (((ListenerEntry) entry).listener == listener) {
                listeners.remove(entry);
            }
        }
    }
}
