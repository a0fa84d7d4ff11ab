package unnamed;

/** Measurement flag factory (a); value holds the value it was created for. */
public final class FlagFactory {
    public Object value;

    public MeasurementFlag a(String name, boolean defaultValue) {
        return new MeasurementFlag(name, defaultValue);
    }
}
