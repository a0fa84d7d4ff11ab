/*
 * Adapts a char test to the object-based apply by unboxing a Character argument.
 */
package unnamed;

public abstract class CharPredicate implements ItemPredicate {

    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object input) {
        return matches(((Character) input).charValue());
    }
}
