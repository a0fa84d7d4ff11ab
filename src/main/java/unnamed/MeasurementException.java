package unnamed;

/** Measurement error with its code. */
public class MeasurementException extends RuntimeException {
    public final int code;

    public MeasurementException(int code, String message) {
        super(message);
        this.code = code;
    }
}
