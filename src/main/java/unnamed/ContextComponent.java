package unnamed;

import android.content.Context;

/** Component built from a context. */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
