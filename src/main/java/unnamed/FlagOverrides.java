package unnamed;

import android.content.Context;

/** Measurement flag overrides of a package, read once per process (see MeasurementFunction). */
public final class FlagOverrides {
    public static Object load(Context context, String packageName) {
        return context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }
}
