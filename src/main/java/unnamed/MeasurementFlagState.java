package unnamed;

/** Measurement flag state: b is created once from the first context (see MeasurementFunction), c makes the flags. */
public final class MeasurementFlagState {
    public static volatile Object b;
    public static final FlagFactory c = new FlagFactory();
}
