package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public abstract class ViewInsetsHelper {
    /**
     * Returns null when the view has no root window insets, for example while it is detached.
     */
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null);
        // The wrapper records itself and its root view before it is returned (both setters are package-private).
        PrivateCalls.call(WindowInsetsCompat.class, "setRootWindowInsets", insets, insets);
        PrivateCalls.call(WindowInsetsCompat.class, "copyRootViewBounds", insets, view.getRootView());
        return insets;
    }
}
