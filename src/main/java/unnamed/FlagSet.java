package unnamed;

/** A set of flags, built from a kind and value or from an UpdateContext; children are nested sets. */
public final class FlagSet {
    public final int kind;
    public final boolean value;
    public final UpdateContext context;
    public FlagSet[] children = new FlagSet[0];

    public FlagSet(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
        this.context = null;
    }

    public FlagSet(UpdateContext context) {
        this.kind = 0;
        this.value = false;
        this.context = context;
    }
}
