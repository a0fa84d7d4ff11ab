package unnamed;

/** A named measurement flag with its default value. */
public final class xy2 {
    public final String name;
    public final Object defaultValue;

    public xy2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
