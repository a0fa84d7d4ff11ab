/*
 * Reads the device's platform API level once, at class initialization, for version checks.
 */
package unnamed;

import android.os.Build;

/** media3 Util.SDK_INT. */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
