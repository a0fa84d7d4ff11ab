package unnamed;

import android.content.Context;

/** Factory bound to a context; kind picks what it builds. */
public final class ContextBoundLambda {
    public final Context context;
    public final int kind;

    public ContextBoundLambda(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
