package unnamed;

/** Measurement result entry with its timestamp. */
public final class fy2 {
    public long timestamp;

    public static vh2 G() {
        return new vh2(new fy2());
    }

    public void I(long value) { timestamp = value; }
}
