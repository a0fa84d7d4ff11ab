package unnamed;

/** Measurement component; q is the service it belongs to (a MeasurementService). */
public class MeasurementComponent {
    public Object q;
}
