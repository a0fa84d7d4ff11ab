package unnamed;

/** Builder of Settings. */
public final class SettingsBuilder {
    public int stateCode = -1;
    public int first;
    public int second;
}
