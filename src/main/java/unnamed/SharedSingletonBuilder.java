/*
 * Collects the SharedSingleton constructor arguments, starting from an empty HashMap of entries, a
 * count of zero, a null source and enabled false.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Defaults for SharedSingleton. */
public final class SharedSingletonBuilder {
    public final Context context;
    public final Map entries = new HashMap();
    public int count;
    public Object source;
    public boolean enabled;

    public SharedSingletonBuilder(Context context) {
        this.context = context;
    }
}
