/*
 * A mutable message that holds one flag's name and a slot for each value type. newBuilder wraps a
 * fresh instance, and the one-letter setters fill it.
 */
package unnamed;

/** One measurement flag value: its name and a value of one type. */
public final class FlagValueMessage {
    /**
     * Each setter overwrites only its own field and clears none of the others, so several typed
     * values can be set on one instance.
     */
    public String name = "";
    public long longValue;
    public boolean boolValue;
    public double doubleValue;
    public String stringValue = "";
    public ByteString bytesValue = ByteString.EMPTY;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new FlagValueMessage());
    }

    public void A(String value) { name = value; }

    public void B(long value) { longValue = value; }

    public void C(boolean value) { boolValue = value; }

    public void D(double value) { doubleValue = value; }

    public void E(String value) { stringValue = value; }

    public void F(ByteString value) { bytesValue = value; }
}
