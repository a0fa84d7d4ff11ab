package unnamed;

/** Turns data collection on or off. */
public interface DataCollectionSettings {
    void setDataCollectionEnabled(boolean enabled);
}
