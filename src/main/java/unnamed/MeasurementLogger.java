package unnamed;

/** Measurement component that logs through its service's monitor. */
public final class MeasurementLogger extends MeasurementComponent {
}
