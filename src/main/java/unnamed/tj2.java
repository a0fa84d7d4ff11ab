package unnamed;

/** Measurement component; q is the service it belongs to (a MeasurementService). */
public class tj2 {
    public Object q;
}
