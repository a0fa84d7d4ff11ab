/*
 * A result object whose entries list grows by one per x call; w wraps a fresh instance in a
 * MessageBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measurement result: its entries. */
public final class MeasurementResult {
    public final List entries = new ArrayList();

    public static MessageBuilder w() {
        return new MessageBuilder(new MeasurementResult());
    }

    public void x(MeasurementResultEntry entry) { entries.add(entry); }
}
