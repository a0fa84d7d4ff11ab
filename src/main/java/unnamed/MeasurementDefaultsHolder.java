package unnamed;

/** Holds the measurement defaults (defaults). */
public final class MeasurementDefaultsHolder {
    public static MeasurementDefaults defaults;
}
