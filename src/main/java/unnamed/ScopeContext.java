package unnamed;

/** Library-internal argument of ThrowingFunction. */
public interface ScopeContext {
}
