/*
 * Hands out the keys of a multimap's backing entry iterator; removing a key deletes its whole
 * entry and lowers the multimap's total value count to match.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Key iterator of MultimapKeySet: remove() drops the key with its values and adjusts totalSize. */
public final class KeyIterator implements Iterator {
    public final MultimapKeySet keySet;
    public final Iterator entries;
    public Map.Entry entry;

    public KeyIterator(MultimapKeySet keySet, Iterator entries) {
        this.keySet = keySet;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        entry = (Map.Entry) entries.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        if (entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) entry.getValue();
        entries.remove();
        // The values are fetched before clearing, so totalSize drops by exactly that key's count;
        // for example, 3 values lower it by 3.
        keySet.multimap.totalSize -= values.size();
        values.clear();
        entry = null;
    }
}
