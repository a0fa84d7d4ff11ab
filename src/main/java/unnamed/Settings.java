/*
 * An immutable snapshot of three ints taken from a SettingsBuilder. toBuilder copies them back
 * into a fresh builder, so a changed copy can be built without touching this one.
 */
package unnamed;

/** Config settings; stateCode -1 means no state yet. */
public final class Settings {
    public final int stateCode;
    public final int first;
    public final int second;

    public Settings(SettingsBuilder builder) {
        this.stateCode = builder.stateCode;
        this.first = builder.first;
        this.second = builder.second;
    }

    public SettingsBuilder toBuilder() {
        // The new builder's default stateCode of -1 is overwritten just below.
        SettingsBuilder builder = new SettingsBuilder();
        builder.stateCode = stateCode;
        builder.first = first;
        builder.second = second;
        return builder;
    }
}
