package unnamed;

/** Measurement error with code code. */
public class lx2 extends RuntimeException {
    public final int code;

    public lx2(int code, String message) {
        super(message);
        this.code = code;
    }
}
