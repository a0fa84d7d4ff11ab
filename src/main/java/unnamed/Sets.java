/*
 * Static set helpers: filter wraps a set and a predicate in a TransformedSet, and hashCodeImpl
 * sums element hash codes.
 */
package unnamed;

import java.util.Set;

/** Guava Sets helpers used by NullKeyIgnoringMap. */
public final class Sets {
    public static Set filter(Set set, ItemPredicate predicate) {
        return new TransformedSet(set, predicate);
    }

    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Object element : set) {
            // A null element adds 0. The int sum may wrap, and since addition does not depend on
            // order, equal sets give equal hashes.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
