package unnamed;

/**
 * A function that returns a value and may throw an {@link Exception}.
 */
public interface ThrowingFunction {
    Object apply(ScopeContext scope) throws Exception;
}
