/*
 * Holds one shared object built from a context, an entry map, a count, a source object and an
 * enabled flag, all fixed once constructed; the static instance field keeps the process-wide copy.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/** Process-wide shared instance, created once under the class lock (see ServiceProvider). */
public final class SharedSingleton {
    /**
     * Static and not final, so it stays null until code outside this class assigns it.
     */
    public static SharedSingleton instance;
    public final Context context;
    public final Map entries;
    public final int count;
    public final Object source;
    public final boolean enabled;

    public SharedSingleton(Context context, Map entries, int count, Object source, boolean enabled) {
        this.context = context;
        this.entries = entries;
        this.count = count;
        this.source = source;
        this.enabled = enabled;
    }
}
