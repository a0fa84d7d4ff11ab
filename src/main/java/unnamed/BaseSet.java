package unnamed;

import java.util.AbstractSet;

/** Guava Sets.ImprovedAbstractSet base. */
public abstract class BaseSet extends AbstractSet {
}
