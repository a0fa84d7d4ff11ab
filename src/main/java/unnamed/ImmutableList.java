package unnamed;

import java.util.AbstractList;

/** Guava ImmutableList base: isPartialView() tells whether the list is a view over a larger array. */
public abstract class ImmutableList extends AbstractList {
    public abstract boolean isPartialView();
}
