/*
 * Presents the elements of source that pass predicate without copying them, so later changes to
 * source show through. The iterator and size both call predicate afresh on every pass, so size
 * costs a full scan of source.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/** Live view of the elements of a set that pass a predicate (Guava Sets.filter). */
public final class TransformedSet extends AbstractSet {
    public final Set source;
    public final ItemPredicate predicate;

    public TransformedSet(Set source, ItemPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        return new Iterator() {
            Object next;
            // ready is true while next holds an accepted element that has not yet been returned,
            // so repeated hasNext calls do not advance the underlying iterator.
            boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && it.hasNext()) {
                    next = it.next();
                    ready = predicate.apply(next);
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the following hasNext fetch a fresh element.
                ready = false;
                return next;
            }
        };
    }

    @Override
    public int size() {
        // Example: a source of {1, 2, 3, 4} with a predicate accepting even numbers gives 2.
        int size = 0;
        for (Object element : source) {
            if (predicate.apply(element)) {
                size++;
            }
        }
        return size;
    }
}
