package unnamed;

/** Measurement flag state: overrides is created once from the first context (see MeasurementFunction), c makes the flags. */
public final class MeasurementFlagState {
    public static volatile Object overrides;
    public static final FlagFactory c = new FlagFactory();
}
