/*
 * Restarts the detailItem composable: invoke ignores the flags it is handed, recomputes them from
 * the stored changed value with bit 0 set through updateChangedFlags, and redraws with the stored
 * title, subtitle, index and mask, so one instance captures everything a recomposition needs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final int index;
    public final int changed;
    public final int mask;

    public ComposableInvoker(String title, String subtitle, int index, int changed, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VodDetailScreenKt.detailItem(this.title, this.subtitle, this.index, composer, updateChangedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
