/*
 * A mutable message that holds a list of flag values plus text, tag, number and bytes. newBuilder
 * wraps a fresh instance, and the one-letter setters fill it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measurement flag config message: its flags, text, tag, number and bytes. */
public final class FlagConfigMessage {
    /**
     * F appends to this list, so adding the same flag twice keeps both copies.
     */
    public final List flags = new ArrayList();
    /**
     * The fields start as empty strings, zero and the empty byte string rather than null.
     */
    public String text = "";
    public String tag = "";
    public long number;
    public ByteString bytes = ByteString.EMPTY;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new FlagConfigMessage());
    }

    public void F(FlagValueMessage flag) { flags.add(flag); }

    public void D(String value) { text = value; }

    public void B(String value) { tag = value; }

    public void E(long value) { number = value; }

    public void C(ByteString value) { bytes = value; }
}
