package unnamed;

/** Record whose config ConfigUpdater replaces. */
public final class ConfigRecord {
    public ClientConfig config;
}
