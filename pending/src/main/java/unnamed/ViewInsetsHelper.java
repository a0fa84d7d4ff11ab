package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    /**
     * Returns null when the view has no root window insets, for example while it is detached.
     */
    public static WindowInsetsState getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsState insets = WindowInsetsState.fromPlatformInsets(rootWindowInsets, null);
        InsetsHolder insetsHolder = insets.impl;
        // The wrapper records itself and its root view before it is returned.
        insetsHolder.setRootWindowInsets(insets);
        insetsHolder.onRootViewAttached(view.getRootView());
        return insets;
    }
}
