package unnamed;

/** Settings for a ConfiguredComponent. */
public final class ClientConfigBuilder {
    public ExecutorPool pool;
    public boolean enabled;
}
