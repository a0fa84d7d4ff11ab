package unnamed;

/** Told of a new config state. */
public interface Listener {
    void onChanged(ConfigState state);
}
