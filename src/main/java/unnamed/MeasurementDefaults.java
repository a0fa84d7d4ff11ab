package unnamed;

/** Measurement defaults. */
public final class MeasurementDefaults {
}
