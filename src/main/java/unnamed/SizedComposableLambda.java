/*
 * Restart lambda that calls seeMoreView again with the click handler, modifier, width, height and
 * corner radius captured at construction. The composer is the only input used; the incoming int is
 * only checked for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedComposableLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final int changed;

    public SizedComposableLambda(Function0 onClick, Modifier modifier, float width, float height, float cornerRadius, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The low bit is set on the captured flags before updateChangedFlags derives the flags
        // passed to seeMoreView.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VodComponentsKt.seeMoreView(this.onClick, this.modifier, this.width, this.height, this.cornerRadius, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
