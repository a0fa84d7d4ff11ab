/*
 * One static, writable UserManager slot shared process-wide; it holds null until something assigns
 * it.
 */
package unnamed;

import android.os.UserManager;

/** Cached UserManager. */
public final class rv2 {
    public static UserManager a;
}
