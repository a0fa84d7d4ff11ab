package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measurement result: its entries. */
public final class my2 {
    public final List entries = new ArrayList();

    public static vh2 w() {
        return new vh2(new my2());
    }

    public void x(fy2 entry) { entries.add(entry); }
}
