package unnamed;

/** Function of one argument. */
public interface rf0 {
    Object apply(Object input);
}
