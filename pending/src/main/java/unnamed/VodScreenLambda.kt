package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.text.font.FontWeight
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.SurfaceKt
import androidx.tv.material3.TextKt
import com.seldadex.fiujobo.data.model.Movie

/**
 * One Function3 carries two composable bodies, chosen by kind. The slots are untyped and mean
 * different things per kind, so each branch casts them back to the types its constructor stored.
 */
class VodScreenLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val requester: Any?,
    val scope: Any?,
    val modifier: Any?,
    val extra: Any?,
    val holder: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 stores the context menu arguments unchanged. invoke forwards them together with the
     * colors, composer and flags passed at call time.
     */
    constructor(
        content: Function2<Any?, Any?, Unit>,
        scope: ContextMenuScope,
        modifier: Modifier,
        enabled: Boolean,
        extra: Function3<Any?, Any?, Any?, Unit>,
        holder: Function0<Unit>,
    ) : this(0, enabled, content, scope, modifier, extra, holder)

    /**
     * Kind 1 stores values in slots named for other things: the requester slot holds the
     * FocusRequester, scope the view model, modifier the categories state, extra the continue
     * state and holder the selected state.
     */
    constructor(
        scope: VodViewModel,
        holder: MutableState<Any?>,
        modifier: State<Any?>,
        extra: State<Any?>,
        requester: FocusRequester,
        enabled: Boolean,
    ) : this(1, enabled, requester, scope, modifier, extra, holder)

    /**
     * Kind 0 reads all three arguments and returns what ContextMenuScope.a returns. Kind 1 reads
     * only p1, the composer, and always returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = p0 as ContextMenuColors
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                return ContextMenuScope.a(
                    requester as Function2<Any?, Any?, Unit>,
                    scope as ContextMenuScope,
                    modifier as Modifier,
                    enabled,
                    extra as Function3<Any?, Any?, Any?, Unit>,
                    holder as Function0<Unit>,
                    colors,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                val requester = this.requester as FocusRequester
                val viewModel = this.scope as VodViewModel
                val categoriesState = this.modifier as State<Any?>
                val continueState = this.extra as State<Any?>
                val selectedState = this.holder as MutableState<Any?>
                val composer = p1 as Composer

                val modifier = Modifier
                // The padding comes before the width, so the 260 dp width sits inside it. The
                // panel takes 24 + 260 + 0 = 284 dp across and starts 55 dp down.
                val topPadding = Dp.constructor_impl(55.0f)
                val panelModifier = SizeKt.width_3ABfNKs(
                    PaddingKt.padding_qDBjuR0(modifier, Dp.constructor_impl(24.0f), topPadding, Dp.constructor_impl(0.0f), Dp.constructor_impl(24.0f)),
                    Dp.constructor_impl(260.0f),
                )

                val drawModifier = ModifierExtensions.roundedBackground(
                    8.0f,
                    panelModifier,
                    Color.copy_wmQWz5c(Color.Black, 0.6f, 0.0f, 0.0f, 0.0f),
                )

                // This is remembered with no keys, so the action is built on first composition and
                // the same instance is reused on every recomposition.
                var temp = composer.rememberedValue()
                if (temp == Composer.Empty) {
                    val fn = IndexedAction(8)
                    composer.updateRememberedValue(fn)
                    temp = fn
                }

                // Mask 15 sets the low four default bits, so the four arguments after the modifier
                // take their declared defaults. Only the remembered action is applied.
                val clickableModifier = ClickableKt.`clickable_oSLSa3U$default`(
                    drawModifier,
                    false,
                    null,
                    null,
                    null,
                    temp as Function0<Unit>,
                    15,
                    null,
                )

                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                // Folds the 64-bit key hash into an Int by XORing the high half into the low half.
                // For example, 0x1_00000002 becomes 3.
                val boxKeyHash = (boxKeyHashCode xor (boxKeyHashCode ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModified = ComposedModifierKt.materializeModifier(composer, clickableModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val boxConstructor = nodeCompanion.Constructor
                // A layout node can only be emitted under an applier. invalidApplier throws
                // instead of returning.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }

                // On first composition a new layout node is created; on recomposition the existing
                // one is reused. Every startReusableNode here must be matched by an endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxUpdater = Updater.constructor_impl(composer)
                // The measure policy and composition locals are written before the modifier and
                // key hash.
                LayoutNodeUpdates.setMeasurePolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                Updater.set_impl_2(
                    boxUpdater,
                    boxModified,
                    LayoutNodeKeys.applyKeyHash(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater),
                )

                val boxScope = BoxScopeInstance.INSTANCE
                val fillMod = SizeKt.`fillMaxSize$default`(modifier, 0.0f, 1, null)
                val padded = PaddingKt.padding_3ABfNKs(fillMod, Dp.constructor_impl(10.0f))
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                val columnKeyHash = (columnKeyHashCode xor (columnKeyHashCode ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModified = ComposedModifierKt.materializeModifier(composer, padded)
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.constructor_impl(composer)
                LayoutNodeUpdates.setMeasurePolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                Updater.set_impl_2(
                    columnUpdater,
                    columnModified,
                    LayoutNodeKeys.applyKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater),
                )

                val colScope = ColumnScopeInstance.INSTANCE
                val themeBg = AppColors.accent
                val label1 = "CATEGORÍAS"
                // Leaves 4 dp on the start side and 12 dp below the section label.
                val contLabelPadding = PaddingKt.padding_qDBjuR0(modifier, Dp.constructor_impl(4.0f), Dp.constructor_impl(0.0f), Dp.constructor_impl(0.0f), Dp.constructor_impl(12.0f))
                TextKt.Text__4IGK_g(
                    label1,
                    contLabelPadding,
                    themeBg,
                    TextUnitKt.getSp(10),
                    null,
                    FontWeight.ExtraBold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199686,
                    0,
                    131024,
                )

                // A replace group is opened on every path, including the empty ones, so the single
                // endReplaceGroup after the branch is always balanced.
                if (continueState.value != null) {
                    composer.startReplaceGroup(1886517211)
                    val entry = continueState.value!!
                    // The entry is only offered when its type fits the list's mode.
                    if (enabled == (entry is Movie)) {
                        composer.startReplaceGroup(1886794258)
                        val contTextColor = Color.LightGray
                        val contText = "CONTINUAR VIENDO"
                        val contLabelMod = PaddingKt.padding_qDBjuR0(modifier, Dp.constructor_impl(4.0f), Dp.constructor_impl(4.0f), Dp.constructor_impl(0.0f), Dp.constructor_impl(4.0f))
                        TextKt.Text__4IGK_g(
                            contText,
                            contLabelMod,
                            contTextColor,
                            TextUnitKt.getSp(9),
                            null,
                            FontWeight.Bold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            200118,
                            0,
                            131024,
                        )

                        val buttonMod = SizeKt.height_3ABfNKs(
                            SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null),
                            Dp.constructor_impl(60.0f),
                        )
                        val paddedButton = PaddingKt.padding_VpY3zN4(buttonMod, Dp.constructor_impl(0.0f), Dp.constructor_impl(4.0f))
                        val focusMod = FocusRequesterModifierKt.focusRequester(paddedButton, requester)

                        val surfaceDefaults = ClickableSurfaceDefaults.INSTANCE
                        // Mask 29 leaves only the second scale explicit, so that one scale becomes
                        // 1.05 and the others keep their defaults.
                        val surfaceScale = ClickableSurfaceDefaults.`scale$default`(surfaceDefaults, 0.0f, 1.05f, 0.0f, 0.0f, 0.0f, 29, null)
                        val containerColor = Color.White
                        // Mask 14 defaults the red, green and blue arguments, so only alpha
                        // changes, giving white at 10% opacity.
                        val alphaColor = Color.`copy_wmQWz5c$default`(containerColor, 0.1f, 0.0f, 0.0f, 0.0f, 14, null)
                        val stableFlags = ClickableSurfaceDefaults.`$stable`
                        // Mask 250 leaves only the first and third colors explicit: translucent
                        // white in the first slot and the accent in the third. All others keep
                        // their defaults.
                        val surfaceColors = surfaceDefaults.colors_oq7We08(
                            alphaColor,
                            0L,
                            themeBg,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            (stableFlags shl 24) or 6,
                            250,
                        )
                        // Mask 30 defaults every shape after the first, so the 6 dp rounded shape
                        // is the only one set.
                        val surfaceShape = surfaceDefaults.shape(
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6.0f)),
                            null,
                            null,
                            null,
                            null,
                            composer,
                            stableFlags shl 15,
                            30,
                        )

                        // The click action is rebuilt when the entry or view model instance
                        // changes, so a click never acts on an older entry. A new selected state
                        // alone does not rebuild it.
                        val changed = composer.changedInstance(entry) or composer.changedInstance(viewModel)
                        var surfaceComposable = composer.rememberedValue()
                        if (changed || surfaceComposable == Composer.Empty) {
                            val fn = ItemClickAction(entry, selectedState, viewModel, 14)
                            composer.updateRememberedValue(fn)
                            surfaceComposable = fn
                        }

                        SurfaceKt.Surface_05tvjtU(
                            surfaceComposable as Function0<Unit>,
                            focusMod,
                            null,
                            false,
                            0.0f,
                            surfaceShape,
                            surfaceColors,
                            surfaceScale,
                            null,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(381679178, true, ItemContent(entry, 13), composer, 54),
                            composer,
                            0,
                            48,
                            1820,
                        )

                        // Adds a 12 dp gap between the continue button and the category list.
                        val spacerMod = SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(12.0f))
                        SpacerKt.Spacer(spacerMod, composer, 6)
                    } else {
                        composer.startReplaceGroup(1866516879)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1866516879)
                }
                composer.endReplaceGroup()

                val gapLarger = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(4.0f))
                // The list content is rebuilt when any of these four inputs changes. A new
                // selected state or focus requester by itself keeps the previous content.
                val changed = composer.changed(categoriesState) or composer.changed(continueState) or
                    composer.changedInstance(viewModel) or composer.changed(enabled)
                var lazyComposable = composer.rememberedValue()
                if (changed || lazyComposable == Composer.Empty) {
                    val fn = CategoryListContent(viewModel, selectedState, categoriesState, continueState, requester, enabled)
                    composer.updateRememberedValue(fn)
                    lazyComposable = fn
                }

                // Mask 495 has every default bit set except the fifth, so only the 4 dp item
                // spacing is passed explicitly.
                LazyDslKt.LazyColumn(
                    null,
                    null,
                    null,
                    false,
                    gapLarger,
                    null,
                    null,
                    false,
                    null,
                    lazyComposable as Function1<Any?, Unit>,
                    composer,
                    24576,
                    495,
                )

                // Closes the column node first and then the box node, the reverse of the order
                // they were started.
                composer.endNode()
                composer.endNode()

                return Unit
            }
        }
    }
}
