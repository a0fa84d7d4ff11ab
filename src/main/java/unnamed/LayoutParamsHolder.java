package unnamed;

import android.view.ViewGroup;

/** The layout parameters of the activity's content view, as ComponentActivity.setContent gives them. */
public final class LayoutParamsHolder {
    public static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
