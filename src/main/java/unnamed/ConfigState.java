package unnamed;

/** The two values ConfigUpdater writes into settings. */
public final class ConfigState {
    public int first;
    public int second;
}
