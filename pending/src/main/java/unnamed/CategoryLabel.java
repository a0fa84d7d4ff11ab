package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.tv.material3.TextKt;

import com.seldadex.fiujobo.data.model.Category;

/**
 * Draws a category name in a box. The category is not null-checked, so a null category fails only
 * when this runs.
 */
public final class CategoryLabel implements Function3 {
    public final Category category;

    public CategoryLabel(Category category) {
        this.category = category;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        boxScope.getClass();
        // When shouldExecute is false, skipToGroupEnd keeps the previous output. Example: changed
        // = 16 gives 16 & 0x11 = 16, so the first argument is false.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-487695763, intValue, -1, "com.devuser.fiujobo.ui.screens.VodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:516)");
            }
            // White 13sp text with 12dp horizontal and 6dp vertical padding. The trailing integers
            // are packed flags tied to argument positions and must be updated with them.
            TextKt.Text__4IGK_g(this.category.getName(), PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(12), Dp.constructor_impl(6)), Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(13), null, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200112, 3072, 122832);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
