package unnamed;

/** Part of the AppComponent accessors. */
public interface SessionStore {
}
