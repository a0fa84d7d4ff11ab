package unnamed;

/** Config of a record: its payload (Settings) and label. */
public final class ClientConfig {
    public final int kind;
    public final Object payload;
    public final Object label;

    public ClientConfig(int kind, Object payload, Object label) {
        this.kind = kind;
        this.payload = payload;
        this.label = label;
    }
}
