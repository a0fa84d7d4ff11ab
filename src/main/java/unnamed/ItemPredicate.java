package unnamed;

/** Guava-style predicate over one value. */
public interface ItemPredicate {
    boolean apply(Object input);
}
