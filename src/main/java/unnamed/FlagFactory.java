package unnamed;

/** Measurement flag factory (a); q holds the value it was created for. */
public final class FlagFactory {
    public Object q;

    public MeasurementFlag a(String name, boolean defaultValue) {
        return new MeasurementFlag(name, defaultValue);
    }
}
