package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleDownKt
import androidx.compose.material.icons.filled.PowerSettingsNewKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyInputModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ButtonKt
import androidx.tv.material3.IconKt
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.TextKt

import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.UserInfo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shared lambda for Compose content; branch selects which screen's content is drawn.
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda3 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Branches 0 to 5 each read their own types from first, second and third. Any other value,
     * negative ones included, falls to the else branch, which expects a List, a Function1 and a
     * FocusRequester.
     */
    @JvmField val branch: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(brush: Brush, icon: ImageVector, label: String) {
        // This constructor always selects branch 1, so the brush, icon and label go into the slots
        // branch 1 casts from.
        this.branch = 1
        this.first = brush
        this.second = icon
        this.third = label
    }

    /**
     * The arguments arrive in the order third, first, second, branch, not first, second, third.
     * Callers must pass each value in the slot its branch casts from, or that branch throws
     * ClassCastException on first invoke.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, branch: Int) {
        this.branch = branch
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * The first argument, the layout scope, is never read. The second must be a Composer and the
     * third a boxed Int holding the changed bit mask. Any other type fails the cast at the top of
     * each branch with ClassCastException.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.branch) {
            0 -> {
                val title = third as String
                val subtitle = first as String
                val detail = second as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(570586044, changed, -1, "com.seldadex.fiujobo.ui.screens.HistoryCard.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:233)")
                }
                // The card is padded 14 dp at start, end and bottom. The top keeps its default
                // padding.
                val modifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), Dp.constructor_impl(14.0f), 0.0f, Dp.constructor_impl(14.0f), Dp.constructor_impl(14.0f), 2, null)
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                val keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                // Folds the 64-bit composite key hash into an Int by xoring its high and low
                // halves. For example 0x0000000100000002 gives 1 xor 2 = 3.
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.getCurrentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val nodeFactory = nodeCompanion.getConstructor()
                // A node can only be emitted through an applier. This check runs before
                // startReusableNode, so no node is opened without one.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a fresh node is built from the factory. On later passes the
                // node already in this slot is reused, which keeps each node's state.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                // The measure policy and composition locals must be set on the node before the
                // modifier. The next line applies the modifier last.
                NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                Updater.set_impl_2(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                val typography = MaterialTheme.INSTANCE
                val themeStable = MaterialTheme.`$stable`
                val titleMedium = typography.getTypography(composer, themeStable).getTitleMedium()
                val colorCompanion = Color.Companion
                val white = colorCompanion.getWhite_0d7_KjU()
                val fontWeights = FontWeight.Companion
                val bold = fontWeights.getBold()
                val overflows = TextOverflow.Companion
                // The title and the subtitle below are each held to one line and cut with an
                // ellipsis, so long text cannot grow the card.
                TextKt.Text__4IGK_g(title, null, white, 0L, null, bold, null, 0L, null, null, 0L, overflows.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleMedium, composer, 196992, 3120, 55258)
                val bodySmall = typography.getTypography(composer, themeStable).getBodySmall()
                TextKt.Text__4IGK_g(subtitle, null, colorCompanion.getLightGray_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, overflows.getEllipsis_gIe3tQ8(), false, 1, 0, null, bodySmall, composer, 384, 3120, 55290)
                val labelSmall = typography.getTypography(composer, themeStable).getLabelSmall()
                // The detail line uses the error color at 90 % alpha and 11 sp. It has no line
                // limit, so unlike the title it may wrap.
                TextKt.Text__4IGK_g(detail, null, Color.`copy_wmQWz5c$default`(ThemeColors.error(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(11), null, fontWeights.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 200064, 0, 65490)
                // Every startReusableNode needs a matching endNode in reverse order. This branch
                // opens one node and closes one.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            1 -> {
                val brush = first as Brush
                val icon = second as ImageVector
                val label = third as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body is skipped only when the mask has 0x10 set and bit 0 clear. For example
                // 0x10 skips, while 0x11 or 0 runs. Branches 0 and 3 have no such check and run on
                // every invoke.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-471565798, changed, -1, "com.seldadex.fiujobo.ui.components.HomeNavButton.<anonymous> (HomeBottomNavigation.kt:126)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The brush is drawn over the whole area, because fillMaxSize comes before
                    // background in the chain.
                    val modifier = BackgroundKt.`background$default`(SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null), brush, null, 0.0f, 6, null)
                    val alignments = Alignment.Companion
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false)
                    val keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                    val columnModifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
                    val centerHorizontally = alignments.getCenterHorizontally()
                    // Centering on both axes keeps the 36 dp icon, the 5 dp gap and the label
                    // grouped in the middle of the filled box.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54)
                    val columnKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val columnKeyHash = (columnKeyHashCode xor (columnKeyHashCode ushr 32)).toInt()
                    val columnLocalMap = composer.getCurrentCompositionLocalMap()
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val columnFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                    Updater.set_impl_2(columnUpdater, columnMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                    val iconModifier = SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(36.0f))
                    val colorCompanion = Color.Companion
                    IconKt.Icon_ww6aTOc_3(icon, null, iconModifier, colorCompanion.getWhite_0d7_KjU(), composer, 3504, 0)
                    // A 5 dp gap separates the icon from the label.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Dp.constructor_impl(5.0f)), composer, 6)
                    TextKt.Text__4IGK_g(label, null, colorCompanion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    // Closes the inner column first, then the outer box on the next line. Dropping
                    // or swapping either unbalances the node tree.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val viewModel = third as PlayerViewModel
                val statusText = first as MutableState<*>
                val selectedChannel = second as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(932481171, changed, -1, "com.seldadex.fiujobo.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:211)")
                    }
                    // The initial value is null, so the loading spinner shows until currentUrl
                    // emits a non-null URL.
                    val urlState = SnapshotStateKt.collectAsState(viewModel.currentUrl, null, composer, 0, 1)
                    // The two replace groups use different keys. Switching between player and
                    // spinner therefore discards the other subtree instead of reusing its slots.
                    if (urlState.value as String? != null) {
                        composer.startReplaceGroup(-301761084)
                        val url = urlState.value as String
                        val playerModifier = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)
                        // The event callback is remembered with no key. It is built once on first
                        // composition and keeps the statusText it captured, even if a later invoke
                        // supplies a different one.
                        var onEvent = composer.rememberedValue()
                        if (onEvent === Composer.Companion.getEmpty()) {
                            onEvent = StateLambda(statusText, 10)
                            composer.updateRememberedValue(onEvent)
                        }
                        IjkVideoPlayer.ijkPlayerView(viewModel, url, playerModifier, true, false, 0L, 0.0f, false, null, null, null, onEvent as StateLambda, composer, 3456, 48, 2032)
                        composer.endReplaceGroup()
                    } else {
                        // When there is no URL yet, a centered spinner fills the same space the
                        // player would take.
                        composer.startReplaceGroup(-301333315)
                        val loadingModifier = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)
                        val loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                        val loadingKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                        val loadingKeyHash = (loadingKeyHashCode xor (loadingKeyHashCode ushr 32)).toInt()
                        val loadingLocalMap = composer.getCurrentCompositionLocalMap()
                        val loadingMaterialized = ComposedModifierKt.materializeModifier(composer, loadingModifier)
                        val loadingCompanion = ComposeUiNode.Companion
                        val loadingFactory = loadingCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(loadingFactory)
                        } else {
                            composer.useNode()
                        }
                        val loadingUpdater = Updater.constructor_impl(composer)
                        NodeSetup.setPolicyAndLocals(loadingCompanion, loadingUpdater, loadingPolicy, loadingUpdater, loadingLocalMap)
                        Updater.set_impl_2(loadingUpdater, loadingMaterialized, NodeKeyHash.applyAndGetSetModifier(loadingCompanion, loadingUpdater, loadingKeyHash, loadingUpdater))
                        // The spinner color comes from ThemeColors.selector(), the same color the
                        // buttons use when focused.
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, ColorKt.Color(ThemeColors.selector()), 0.0f, 0L, 0, composer, 48, 29)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    val modifierCompanion = Modifier.Companion
                    // The overlay box is drawn after the player or spinner box, so it paints on
                    // top of it. Its gradient is transparent down to 300 px and then darkens
                    // toward 70 % black at the bottom.
                    val overlayBase = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
                    val brushCompanion = Brush.Companion
                    val colorCompanion = Color.Companion
                    val overlayModifier = BackgroundKt.`background$default`(
                        overlayBase,
                        Brush.Companion.`verticalGradient_8A_3gB4$default`(
                            brushCompanion,
                            listOf(
                                Color.box_impl(colorCompanion.getTransparent_0d7_KjU()),
                                Color.box_impl(Color.`copy_wmQWz5c$default`(colorCompanion.getBlack_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null))
                            ),
                            300.0f, 0.0f, 0, 12, null
                        ),
                        null, 0.0f, 6, null
                    )
                    val alignments = Alignment.Companion
                    val overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false)
                    val overlayKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val overlayKeyHash = (overlayKeyHashCode xor (overlayKeyHashCode ushr 32)).toInt()
                    val overlayLocalMap = composer.getCurrentCompositionLocalMap()
                    val overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val overlayFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(overlayFactory)
                    } else {
                        composer.useNode()
                    }
                    val overlayUpdater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, overlayUpdater, overlayPolicy, overlayUpdater, overlayLocalMap)
                    Updater.set_impl_2(overlayUpdater, overlayMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, overlayUpdater, overlayKeyHash, overlayUpdater))
                    val boxScope: BoxScope = BoxScopeInstance.INSTANCE
                    val centerVertically = alignments.getCenterVertically()
                    // The channel row is anchored to the bottom-start corner of the overlay with
                    // 16 dp padding. The status row sits in the bottom-end corner.
                    val startRowModifier = PaddingKt.padding_3ABfNKs(boxScope.align(modifierCompanion, alignments.getBottomStart()), Dp.constructor_impl(16.0f))
                    val arrangement = Arrangement.INSTANCE
                    val startRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48)
                    val startRowKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val startRowKeyHash = (startRowKeyHashCode xor (startRowKeyHashCode ushr 32)).toInt()
                    val startRowLocalMap = composer.getCurrentCompositionLocalMap()
                    val startRowMaterialized = ComposedModifierKt.materializeModifier(composer, startRowModifier)
                    val startRowFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(startRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val startRowUpdater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, startRowUpdater, startRowPolicy, startRowUpdater, startRowLocalMap)
                    Updater.set_impl_2(startRowUpdater, startRowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, startRowUpdater, startRowKeyHash, startRowUpdater))
                    // A 10 dp box with 50 percent corner rounding draws as a circle, giving a
                    // green dot before the name.
                    BoxKt.Box(BackgroundKt.background_bw27NRU(SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(10.0f)), colorCompanion.getGreen_0d7_KjU(), RoundedCornerShapeKt.RoundedCornerShape(50)), composer, 0)
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, Dp.constructor_impl(10.0f)), composer, 6)
                    // With no channel selected, the name slot shows a fixed placeholder prompt
                    // instead of staying empty.
                    val channel = selectedChannel.value as LiveStream?
                    val name = channel?.name ?: "Seleccione un canal"
                    val white = colorCompanion.getWhite_0d7_KjU()
                    val typography = MaterialTheme.INSTANCE
                    val themeStable = MaterialTheme.`$stable`
                    val bodyLarge = typography.getTypography(composer, themeStable).getBodyLarge()
                    val normal = FontWeight.Companion.getNormal()
                    // The bodyLarge style is reduced to 10 sp with normal weight. The name is held
                    // to one line and cut with an ellipsis.
                    val nameStyle = TextStyle.`copy_p1EtxEg$default`(bodyLarge, 0L, TextUnitKt.getSp(10), normal, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null)
                    TextKt.Text__4IGK_g(name, null, white, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, nameStyle, composer, 384, 3120, 55290)
                    // Closes the start row. The end row opens next inside the same overlay box.
                    composer.endNode()
                    val centerVerticallyEnd = alignments.getCenterVertically()
                    val endRowModifier = PaddingKt.padding_3ABfNKs(boxScope.align(modifierCompanion, alignments.getBottomEnd()), Dp.constructor_impl(16.0f))
                    val endRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVerticallyEnd, composer, 48)
                    val endRowKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val endRowKeyHash = (endRowKeyHashCode xor (endRowKeyHashCode ushr 32)).toInt()
                    val endRowLocalMap = composer.getCurrentCompositionLocalMap()
                    val endRowMaterialized = ComposedModifierKt.materializeModifier(composer, endRowModifier)
                    val endRowFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(endRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val endRowUpdater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, endRowUpdater, endRowPolicy, endRowUpdater, endRowLocalMap)
                    Updater.set_impl_2(endRowUpdater, endRowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, endRowUpdater, endRowKeyHash, endRowUpdater))
                    val arrowCircleDown = ArrowCircleDownKt.getArrowCircleDown(Icons.INSTANCE.getDefault())
                    // The arrow icon is 18 dp with a 6 dp gap before the status text.
                    val arrowColor = colorCompanion.getWhite_0d7_KjU()
                    IconKt.Icon_ww6aTOc_3(arrowCircleDown, null, SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(18.0f)), arrowColor, composer, 3504, 0)
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, Dp.constructor_impl(6.0f)), composer, 6)
                    TextKt.Text__4IGK_g(statusText.value as String?, null, colorCompanion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.`copy_p1EtxEg$default`(typography.getTypography(composer, themeStable).getBodyMedium(), 0L, TextUnitKt.getSp(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), composer, 384, 0, 65530)
                    // Closes the end row, and the next call closes the overlay box. The player or
                    // spinner box was already closed inside its own replace group.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val channelState = third as State<*>
                // Branch 3 reads the channel from third, the EPG flag from first and the listing
                // from second.
                val showEpgState = first as State<*>
                val epgState = second as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(993372967, changed, -1, "com.seldadex.fiujobo.ui.screens.LiveTvScreen.<anonymous>.<anonymous> (LiveTvScreen.kt:262)")
                }
                // The EPG listing is passed only while showEpgState is true; otherwise the panel
                // gets null even if a listing exists. showEpgState must hold a non-null Boolean,
                // or the cast throws.
                ChannelInfo.panel(
                    channelState.value as LiveStream?,
                    if (showEpgState.value as Boolean) epgState.value as EpgListing? else null,
                    composer,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            4 -> {
                val focusRequester = third as FocusRequester
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1581836660, changed, -1, "com.seldadex.fiujobo.ui.screens.LogoutDialog.<anonymous>.<anonymous> (SettingsScreen.kt:622)")
                    }
                    val modifierCompanion = Modifier.Companion
                    val modifier = PaddingKt.padding_3ABfNKs(modifierCompanion, Dp.constructor_impl(32.0f))
                    val alignments = Alignment.Companion
                    val centerHorizontally = alignments.getCenterHorizontally()
                    val arrangement = Arrangement.INSTANCE
                    val policy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer, 48)
                    val keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                    val icon = PowerSettingsNewKt.getPowerSettingsNew(Icons.INSTANCE.getDefault())
                    val colorCompanion = Color.Companion
                    val color = colorCompanion.getWhite_0d7_KjU()
                    IconKt.Icon_ww6aTOc_3(icon, null, SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(64.0f)), color, composer, 3504, 0)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Dp.constructor_impl(16.0f)), composer, 6)
                    // A 16 dp gap above this line and 32 dp below it separate the icon, the
                    // question and the button row.
                    TextKt.Text__4IGK_g("Est\u00e1s seguro de cerrar sesi\u00f3n?", null, colorCompanion.getWhite_0d7_KjU(), TextUnitKt.getSp(20), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Dp.constructor_impl(32.0f)), composer, 6)

                    val rowModifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
                    // The row spaces its children 16 dp apart, and both buttons share the rest
                    // equally. For example a 400 dp row gives each button (400 − 16) / 2 = 192 dp.
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy_0680j_4(Dp.constructor_impl(16.0f)), alignments.getTop(), composer, 6)
                    val rowKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
                    val rowLocalMap = composer.getCurrentCompositionLocalMap()
                    val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                    Updater.set_impl_2(rowUpdater, rowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater))
                    val rowScope = RowScopeInstance.INSTANCE

                    // Only the first button carries the focus requester, so a focus request always
                    // lands on it, not on the second button.
                    val btnMod = FocusRequesterModifierKt.focusRequester(SizeKt.height_3ABfNKs(RowScopeWeight.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), Dp.constructor_impl(48.0f)), focusRequester)
                    val defaults = ButtonDefaults.INSTANCE
                    val containerColor = ColorKt.Color(4282532418L)
                    val contentColor = colorCompanion.getWhite_0d7_KjU()
                    val selector = ThemeColors.selector()
                    val focusedContainerColor = ColorKt.Color(selector)
                    val focusedContentColor = colorCompanion.getWhite_0d7_KjU()
                    // One changed mask serves both colors calls, because both pass the same kinds
                    // of arguments.
                    val colorsChanged = (ButtonDefaults.`$stable` shl 24) or 0xdb6
                    val colors = defaults.colors_oq7We08(containerColor, contentColor, focusedContainerColor, focusedContentColor, 0L, 0L, 0L, 0L, composer, colorsChanged, 240)
                    ButtonKt.Button_TCVpFMg(onFirstClick, btnMod, null, false, null, null, ButtonDefaults.`shape$default`(defaults, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8.0f)), null, null, null, null, 30, null), colors, 0.0f, null, null, null, SettingsButtonContents.logoutFirstButtonContent, composer, 0, 384, 3900)

                    val btnHeight = SizeKt.height_3ABfNKs(RowScopeWeight.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), Dp.constructor_impl(48.0f))
                    // The second button is given the same container, content and focused colors as
                    // the first, so the two differ only in their content and click handler.
                    val colorsCancel = defaults.colors_oq7We08(ColorKt.Color(4282532418L), colorCompanion.getWhite_0d7_KjU(), ColorKt.Color(selector), colorCompanion.getWhite_0d7_KjU(), 0L, 0L, 0L, 0L, composer, colorsChanged, 240)
                    ButtonKt.Button_TCVpFMg(onSecondClick, btnHeight, null, false, null, null, ButtonDefaults.`shape$default`(defaults, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8.0f)), null, null, null, null, 30, null), colorsCancel, 0.0f, null, null, null, SettingsButtonContents.logoutSecondButtonContent, composer, 0, 384, 3900)
                    // Closes the button row, and the next call closes the outer column. The order
                    // must mirror how they were opened.
                    composer.endNode()
                    composer.endNode()

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val userInfo = third as UserInfo?
                val onClose = first as () -> Unit
                val focusRequester = second as FocusRequester
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2126444252, changed, -1, "com.seldadex.fiujobo.ui.screens.UserInfoDialog.<anonymous>.<anonymous> (SettingsScreen.kt:548)")
                    }
                    val modifierCompanion = Modifier.Companion
                    val modifier = PaddingKt.padding_3ABfNKs(modifierCompanion, Dp.constructor_impl(24.0f))
                    val alignment = Alignment.Companion.getCenterHorizontally()
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48)
                    val keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))

                    val headlineSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getHeadlineSmall()
                    TextKt.Text__4IGK_g("Informacion del Usuario", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 196998, 0, 65498)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Dp.constructor_impl(24.0f)), composer, 6)

                    // Stays "N/A" when userInfo or its expiry is null, so the expiry row always
                    // has text.
                    var formatted = "N/A"
                    // The username row shows "N/A" when userInfo is null or has no username.
                    UserInfoRow("Usuario:", userInfo?.username ?: "N/A", composer, 6)

                    if (userInfo != null) {
                        var expDateStr = userInfo.expDate
                        if (expDateStr != null) {
                            try {
                                // A purely numeric expiry is treated as seconds since the epoch
                                // and multiplied by 1000 for Date. For example "1700000000"
                                // becomes 1700000000000 ms. A non-numeric value is shown
                                // unchanged.
                                if (expDateStr.toLongOrNull() != null) {
                                    // The timestamp is formatted in the device's default locale
                                    // and time zone, so the same value can show a different clock
                                    // time on another device.
                                    expDateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(expDateStr.toLong() * 1000L))
                                }
                            } catch (e: Exception) {
                                // keep the raw value when it can't be formatted as a timestamp
                            }
                            if (expDateStr != null) {
                                formatted = expDateStr
                            }
                        }
                    }
                    UserInfoRow("Vencimiento:", formatted, composer, 6)

                    // Missing counts fall back to "0", so the row reads like "0 / 0" or "2 / 5"
                    // and never shows null.
                    val active = userInfo?.activeCons ?: "0"
                    val max = userInfo?.maxConnections ?: "0"
                    UserInfoRow("Conexiones:", "$active / $max", composer, 6)

                    val spacerCompanion = Modifier.Companion
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(spacerCompanion, Dp.constructor_impl(32.0f)), composer, 6)

                    // The close button fills the width and holds the focus requester, so
                    // requesting focus moves it onto this button.
                    ButtonKt.Button_TCVpFMg(
                        onClose,
                        FocusRequesterModifierKt.focusRequester(SizeKt.`fillMaxWidth$default`(spacerCompanion, 0.0f, 1, null), focusRequester),
                        null,
                        false,
                        null,
                        null,
                        null,
                        ButtonDefaults.INSTANCE.colors_oq7We08(ColorKt.Color(ThemeColors.danger()), Color.Companion.getWhite_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, composer, (ButtonDefaults.`$stable` shl 24) or 0x36, 252),
                        0.0f,
                        null,
                        null,
                        null,
                        SettingsButtonContents.userInfoButtonContent,
                        composer,
                        0,
                        384,
                        3964
                    )
                    // This branch opens only the outer column, so a single endNode balances it.
                    composer.endNode()

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val rows = third as List<*>
                val onItemClick = first as Function1<*, *>
                val focusRequester = second as FocusRequester
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1742537170, changed, -1, "com.seldadex.fiujobo.ui.screens.VodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:236)")
                    }
                    // The preview list is rebuilt whenever the rows instance differs from the last
                    // invoke, or when nothing is remembered yet. Otherwise the cached list is
                    // reused.
                    val rowsChanged = composer.changed(rows)
                    var items = composer.rememberedValue()
                    if (rowsChanged || items === Composer.Companion.getEmpty()) {
                        // first seven items of the first row, or nothing
                        val firstRow = rows.firstOrNull() as Pair<*, *>?
                        val rowItems = firstRow?.second as List<*>?
                        items = if (rowItems != null) rowItems.take(7) else emptyList<Any?>()
                        composer.updateRememberedValue(items)
                    }
                    // At most seven items are shown. For example a first row of 20 items previews
                    // only the first 7.
                    val previewItems = items as List<*>
                    // An empty preview still opens a replace group with its own key. The single
                    // endReplaceGroup below then closes either path.
                    if (!previewItems.isEmpty()) {
                        composer.startReplaceGroup(1345145418)
                        val modifierCompanion = Modifier.Companion
                        // Only the bottom padding is set, 32 dp. Start, top and end keep their
                        // defaults.
                        val modifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(32.0f), 7, null)
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                        val keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                        val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                        val localMap = composer.getCurrentCompositionLocalMap()
                        val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val nodeFactory = nodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                        Updater.set_impl_2(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                        // The key handler is remembered with no key. It keeps the first
                        // focusRequester it received even if later invokes pass another.
                        var keyHandler = composer.rememberedValue()
                        val composerCompanion = Composer.Companion
                        if (keyHandler === composerCompanion.getEmpty()) {
                            keyHandler = RequestFocusOnUpKey(focusRequester)
                            composer.updateRememberedValue(keyHandler)
                        }
                        val rowModifier = KeyInputModifierKt.onKeyEvent(modifierCompanion, keyHandler as RequestFocusOnUpKey)
                        // The click wrapper is rebuilt only when onItemClick changes, so a new
                        // lambda reaches the row without rebuilding it on every invoke.
                        val clickChanged = composer.changed(onItemClick)
                        var clickHandler = composer.rememberedValue()
                        if (clickChanged || clickHandler === composerCompanion.getEmpty()) {
                            clickHandler = DispatchingFunction3(onItemClick, 12)
                            composer.updateRememberedValue(clickHandler)
                        }
                        ItemsRow.itemsRow(previewItems, clickHandler as DispatchingFunction3, rowModifier, false, true, false, 1, composer, 1597440, 40)
                        // Closes the box only on the non-empty path. The empty path opened no
                        // node, so it must not call endNode.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(1334818388)
                    }
                    // Closes whichever replace group was opened above. Both paths open exactly
                    // one.
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
