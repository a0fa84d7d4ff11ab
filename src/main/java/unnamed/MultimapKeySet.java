/*
 * Live key-set view over a multimap's backing map, where each key maps to a collection of values.
 * Lookups, size, equality and hashing delegate to the map's own key set. Removing a key also
 * empties its value collection and subtracts that collection's size from the multimap's totalSize,
 * so the multimap's value count stays in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends BaseSet {
    public final Map map;
    public final MapBasedMultimap multimap;

    public MultimapKeySet(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        // getClass() makes a null map fail here rather than on first use.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing goes through KeyIterator.remove one key at a time rather than calling
        // map.clear().
        KeyIterator keyIterator = (KeyIterator) iterator();
        while (keyIterator.hasNext()) {
            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal to any object that the map's key set counts as equal, such as another set
            // holding the same keys.
            return this.map.keySet().equals(obj);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        int count;
        // For example, removing a key mapped to [a, b] clears that collection, lowers totalSize by
        // 2 and returns true. An absent key, or one mapped to an empty collection, returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            count = collection.size();
            collection.clear();
            this.multimap.totalSize -= count;
        } else {
            count = 0;
        }
        return count > 0;
    }

    @Override
    public final int size() {
        // Counts distinct keys, not values.
        return this.map.size();
    }
}
