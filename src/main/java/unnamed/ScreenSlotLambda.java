/*
 * Supplies four Compose content lambdas, with kind selecting which one invoke() runs. Kinds 0 to 2
 * take a composable receiver, lay out a Box aligned to the centre-start, show grey hint text while
 * the String in state is empty, and then compose the receiver inside that Box. They differ only in
 * hint text, text size, trace data and group keys. The default kind takes a BoxScope and draws a
 * 38 dp play or pause icon chosen by the Boolean in state. Each branch skips its work when the
 * changed flags and the composer show nothing to recompose.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.tv.material3.IconKt;
import androidx.tv.material3.TextKt;

import com.seldadex.fiujobo.R;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenSlotLambda implements Function3 {
    /**
     * Values 0, 1 and 2 pick the hint boxes, and every other value draws the icon.
     */
    public final int kind;
    /**
     * Kinds 0 to 2 cast its value to String and the icon kind casts it to Boolean. The state
     * passed in must therefore hold the matching type, or invoke() throws ClassCastException.
     */
    public final androidx.compose.runtime.MutableState state;

    public ScreenSlotLambda(androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Function2 receiver = (Function2) obj;
                Composer composer = (Composer) obj2;
                // obj3 carries the changed flags for the receiver as an Integer.
                int intValue = ((Integer) obj3).intValue();
                // Bits 1 and 2 hold what the caller knows about the receiver. When both are clear,
                // changedInstance decides, setting 4 when the receiver differs from the last
                // composition and 2 when it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(receiver) ? 4 : 2;
                }
                // The first argument is false only when the masked flags equal 18. For example,
                // flags of 0 with an unchanged receiver become 2, and 2 & 19 = 2, so the argument
                // is true. Flags of 18 give false. Flags of 19 give true because bit 0 is set.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1771850996, intValue, -1, "com.seldadex.fiujobo.ui.screens.CategoryContentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryContentScreen.kt:281)");
                    }
                    Alignment centerStart = Alignment.Companion.getCenterStart();
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
                    long currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // The 64-bit key hash is folded to an int by XORing its high and low halves. A
                    // hash of 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hashCode = (int) (currentCompositeKeyHash ^ (currentCompositeKeyHash >>> 32));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 constructor = companion2.getConstructor();
                    // Nodes are emitted through the applier, so a missing applier is reported
                    // before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is created, and on recomposition the
                    // existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    // The node's measure policy, composition locals, key hash and modifier are set
                    // before any child is composed into it.
                    NodeSetup.setPolicyAndLocals(companion2, updater, measurePolicy, updater, currentCompositionLocalMap);
                    NodeSetup.set(updater, materializeModifier, NodeKeyHash.applyAndGetSetModifier(companion2, updater, hashCode, updater));
                    // The two branches use different replace-group keys, so switching between
                    // empty and non-empty text swaps groups instead of reusing the hint's slots.
                    // The non-empty branch emits nothing.
                    if (((String) this.state.getValue()).length() == 0) {
                        composer.startReplaceGroup(-442821760);
                        // The hint comes from the search_hint string resource at 11 sp, while
                        // kinds 1 and 2 use a fixed literal at 14 sp.
                        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.search_hint, composer, 0), null, ColorKt.Color(0xFF888888L), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-455816216);
                        composer.endReplaceGroup();
                    }
                    // The receiver is composed inside the Box, and its changed bits, masked by 14,
                    // are passed on. The returned flag decides whether the trace section is
                    // closed.
                    if (ScopeHelper.invokeAndEndNode(receiver, composer, intValue & 14)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously composed Box, hint and receiver in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function2 receiver2 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changedInstance(receiver2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(300524536, intValue2, -1, "com.seldadex.fiujobo.ui.screens.KidsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KidsScreen.kt:255)");
                    }
                    Alignment centerStart2 = Alignment.Companion.getCenterStart();
                    Modifier.Companion companion3 = Modifier.Companion;
                    MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(centerStart2, false);
                    long currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0);
                    int hashCode2 = (int) (currentCompositeKeyHash2 ^ (currentCompositeKeyHash2 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, companion3);
                    ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                    Function0 constructor2 = companion4.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater2 = composer2;
                    NodeSetup.setPolicyAndLocals(companion4, updater2, measurePolicy2, updater2, currentCompositionLocalMap2);
                    NodeSetup.set(updater2, materializeModifier2, NodeKeyHash.applyAndGetSetModifier(companion4, updater2, hashCode2, updater2));
                    // Same layout and flag handling as kind 0, with its own trace and group keys
                    // and a literal 14 sp hint.
                    if (((String) this.state.getValue()).length() == 0) {
                        composer2.startReplaceGroup(-260292699);
                        TextKt.Text__4IGK_g("Ingrese una palabra clave de búsqueda", null, ColorKt.Color(0xFF888888L), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-272555152);
                        composer2.endReplaceGroup();
                    }
                    if (ScopeHelper.invokeAndEndNode(receiver2, composer2, intValue2 & 14)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Function2 receiver3 = (Function2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changedInstance(receiver3) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(463354014, intValue3, -1, "com.seldadex.fiujobo.ui.screens.NovelasScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NovelasScreen.kt:257)");
                    }
                    Alignment centerStart3 = Alignment.Companion.getCenterStart();
                    Modifier.Companion companion5 = Modifier.Companion;
                    MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(centerStart3, false);
                    long currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0);
                    int hashCode3 = (int) (currentCompositeKeyHash3 ^ (currentCompositeKeyHash3 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer3, companion5);
                    ComposeUiNode.Companion companion6 = ComposeUiNode.Companion;
                    Function0 constructor3 = companion6.getConstructor();
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    Composer updater3 = composer3;
                    NodeSetup.setPolicyAndLocals(companion6, updater3, measurePolicy3, updater3, currentCompositionLocalMap3);
                    NodeSetup.set(updater3, materializeModifier3, NodeKeyHash.applyAndGetSetModifier(companion6, updater3, hashCode3, updater3));
                    // Differs from kind 1 only in its trace and group keys and in its hint
                    // literal.
                    if (((String) this.state.getValue()).length() == 0) {
                        composer3.startReplaceGroup(605627583);
                        TextKt.Text__4IGK_g("Ingrese una palabra clave de b\ufffdsqueda", null, ColorKt.Color(0xFF888888L), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3462, 0, 131058);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(593211370);
                        composer3.endReplaceGroup();
                    }
                    if (ScopeHelper.invokeAndEndNode(receiver3, composer3, intValue3 & 14)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BoxScope scope = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // There is no changedInstance check here, so the BoxScope is never compared. The
                // argument is false only when bits 0 and 4 of the flags give 16. For example,
                // flags of 16 and 18 both give 16 ^ 16 = 0, while 17 gives 1.
                if (composer4.shouldExecute(((intValue4 & 17) ^ 16) != 0, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1315868893, intValue4, -1, "com.seldadex.fiujobo.ui.screens.PlayerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:598)");
                    }
                    // The icon and its content description follow the same Boolean, so they always
                    // switch together: true shows the pause icon with Pausar, false shows the play
                    // arrow with Reproducir.
                    IconKt.Icon_ww6aTOc_3(((Boolean) this.state.getValue()).booleanValue() ? PauseKt.getPause(Icons.INSTANCE.getDefault()) : PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), ((Boolean) this.state.getValue()).booleanValue() ? "Pausar" : "Reproducir", ComposeSizes.size(Modifier.Companion, 38.0F), 0L, composer4, 384, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
