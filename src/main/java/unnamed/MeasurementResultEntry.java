package unnamed;

/** Measurement result entry with its timestamp. */
public final class MeasurementResultEntry {
    public long timestamp;

    public static MessageBuilder G() {
        return new MessageBuilder(new MeasurementResultEntry());
    }

    public void I(long value) { timestamp = value; }
}
