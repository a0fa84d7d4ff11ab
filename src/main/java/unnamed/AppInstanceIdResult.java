package unnamed;

/** Result of an app instance id query. */
public final class AppInstanceIdResult {
    public final Object value;

    public AppInstanceIdResult(Object value) {
        this.value = value;
    }
}
