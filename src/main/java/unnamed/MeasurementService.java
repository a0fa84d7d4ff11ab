package unnamed;

/** Measurement service; v is its log monitor, l checks that a component exists. */
public final class MeasurementService {
    public qr2 v;

    public static void l(qr2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
