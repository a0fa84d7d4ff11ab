/*
 * Box-scoped composable that draws a text label whose weight shows selection: bold when selected,
 * normal otherwise. The text is 15sp with padding of 16 and 10 applied through paddingHV. When the
 * composer reports that nothing changed, the group is skipped and the earlier output stays.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.tv.material3.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NovelaLabel implements Function3 {
    /**
     * Fixed at construction, so showing a different selection state needs a new instance.
     */
    public final boolean selected;
    public final String label;

    public NovelaLabel(String label, boolean selected) {
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        boxScope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1539954842, changed, -1, "com.devuser.fiujobo.ui.screens.NovelasScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NovelasScreen.kt:172)");
            }
            FontWeight weight = (this.selected) ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
            // Only the text, modifier, size and weight are given real values; the remaining
            // arguments are null or zero placeholders, and the trailing masks tell Text which of
            // them to fill from its defaults.
            TextKt.Text__4IGK_g(this.label, CollectionPartsKt.paddingHV(Modifier.Companion, 16f, 10f), 0L, TextUnitKt.getSp(15), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131028);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
