/*
 * Composable content for a box-scoped slot that shows one category's name as an unselected item
 * label. The caller supplies the scope, the composer and the change bitmask. The body runs only
 * when the composer decides the slot must execute; otherwise the whole group is skipped and its
 * previous output kept.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.seldadex.fiujobo.data.model.Category;

public final class CategoryLabel implements Function3 {
    public final Category category;

    public CategoryLabel(Category category) {
        this.category = category;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        boxScope.getClass();
        // Execution is requested unless the bits under mask 0x11 read exactly 16, and the low bit
        // of changed is passed alongside as the second argument.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-487695763, changed, -1, "com.devuser.fiujobo.ui.screens.VodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:516)");
            }
            // The category name as a list label (13sp, 12dp horizontal and 6dp vertical padding).
            VodPartsKt.ItemLabel(this.category.getName(), false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
