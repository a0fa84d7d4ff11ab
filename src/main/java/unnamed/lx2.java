package unnamed;

/** Measurement error with code q. */
public class lx2 extends RuntimeException {
    public final int q;

    public lx2(int q, String message) {
        super(message);
        this.q = q;
    }
}
