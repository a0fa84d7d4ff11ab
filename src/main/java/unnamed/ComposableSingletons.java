/*
 * Holds two composable lambdas created once at class load, wrapping SwitchingComposableLambda
 * variants 12 and 13 under fixed keys, so callers reuse one instance each.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(-339884126, false, new SwitchingComposableLambda(12));
    public static final ComposableLambda understoodButtonContent = ComposableLambdaKt.composableLambdaInstance(-1976894579, false, new SwitchingComposableLambda(13));
}
