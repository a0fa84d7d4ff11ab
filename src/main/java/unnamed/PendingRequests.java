/*
 * Holds one process-wide, insertion-ordered set in a static field.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class PendingRequests {
    public static final LinkedHashSet pending = new LinkedHashSet();
}
