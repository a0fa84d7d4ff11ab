/*
 * Holds seven composable bodies behind one three-argument function object: a history card text
 * column, a navigation button face, a home player with a status overlay, a live-TV channel panel,
 * a logout confirmation dialog, a user-info dialog and a VOD preview row. A constructor stores a
 * branch number and three captured values in first, second and third. invoke routes the scope,
 * composer and changed bits into content, which casts the captured values to the types its branch
 * expects. Each branch builds layout nodes by hand: it folds the composite key hash, materializes
 * the modifier, creates or reuses a node, sets its policy, locals and modifier, emits children and
 * then ends the node. Branches 0 and 3 have no skip check, while the other five consult
 * shouldExecute before composing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleDown
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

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
     * Selects the body that content composes: 0 through 5 each have their own case, and any other
     * value, negative or larger, falls through to the VOD preview row.
     */
    @JvmField val branch: Int
    /**
     * The captured values have types that depend on branch, and content casts them without
     * checking. A mismatch surfaces as a ClassCastException only during composition. For example,
     * branch 1 reads Brush, ImageVector and String, while branch 4 reads two click lambdas and a
     * FocusRequester.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(brush: Brush, icon: ImageVector, label: String) {
        this.branch = 1
        this.first = brush
        this.second = icon
        this.third = label
    }

    /**
     * The parameter order is third, first, second, then branch. Swapped arguments compile, because
     * every parameter is Any?, but they fail later when content casts them.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, branch: Int) {
        this.branch = branch
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * Entry point for callers holding this as a Function3: all three arguments arrive untyped and
     * are forwarded to content through invokeComposable.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) =
        invokeComposable(composerArg, 0) { content(scopeArg, currentComposer, changedArg) }

    // The branches are composed in the composer that invoke was given.
    @Composable
    private fun content(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Every case ends each node it starts, in reverse order of opening. An unmatched
        // startReusableNode or endNode would misalign the composer's node nesting for everything
        // emitted after it.
        when (this.branch) {
            0 -> {
                // History card case: title, subtitle and detail must all be non-null Strings, or
                // the casts throw.
                val title = third as String
                val subtitle = first as String
                val detail = second as String
                val composer = composerArg as Composer
                // These changed bits feed only the trace call. This case never skips, so its
                // column is re-emitted on every invocation.
                val changed = changedArg as Int
                // Trace events are recorded only while a trace is running. The key and label mark
                // this section, and traceEventEnd below must close it.
                if (isTraceInProgress()) {
                    traceEventStart(570586044, changed, -1, "com.seldadex.fiujobo.ui.screens.HistoryCard.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:233)")
                }
                // Padding is applied on the start, end and bottom sides only, so the column sits
                // flush against whatever is above it.
                val modifier = Modifier.Companion.fillMaxWidth().padding(start = 14.0f.dp, end = 14.0f.dp, bottom = 14.0f.dp)
                val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start)
                val keyHashCode = currentCompositeKeyHashCode
                // Folds the 64-bit key hash into an Int by xoring its high half into its low half.
                // For example, 0x1_00000002 shifted right by 32 gives 1, and 1 xor 0x1_00000002
                // truncates to 3.
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                // Resolves composed modifiers against this composer before they are stored on the
                // node.
                val materialized = composer.materialize(modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val nodeFactory = nodeCompanion.Constructor
                // With no applier there is nothing to insert nodes into, so invalidApplier fails
                // the composition here.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On first composition (inserting) a fresh layout node is built from the factory;
                // on recomposition, useNode reuses the node already in this slot.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = composer
                // Hands the node its measure policy and the current composition locals, then the
                // materialized modifier together with the folded key hash.
                NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                NodeSetup.set(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                val typography = MaterialTheme
                val titleMedium = typography.typography.titleMedium
                val colorCompanion = Color.Companion
                val white = colorCompanion.White
                val fontWeights = FontWeight.Companion
                val bold = fontWeights.Bold
                val overflows = TextOverflow.Companion
                // The title is bold, limited to one line and ellipsized when it overflows.
                Text(title, color = white, fontWeight = bold, overflow = overflows.Ellipsis, maxLines = 1, style = titleMedium)
                val bodySmall = typography.typography.bodySmall
                Text(subtitle, color = colorCompanion.LightGray, overflow = overflows.Ellipsis, maxLines = 1, style = bodySmall)
                val labelSmall = typography.typography.labelSmall
                // The detail uses the theme error color at 90% alpha and has no maxLines, so long
                // text may wrap.
                Text(detail, color = ThemeColors.error().copy(alpha = 0.9f), fontSize = 11.sp, fontWeight = fontWeights.Medium, style = labelSmall)
                // Closes the column; the three Text calls above are its only children.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                // Navigation button case, built by the first constructor.
                val brush = first as Brush
                val icon = second as ImageVector
                val label = third as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The mask test is true unless the 0x11 bits equal exactly 16. For example,
                // changed 16 gives false, so the composer may skip, while 0 or 17 give true and
                // the body runs. changed and 1 is passed as the flag word.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-471565798, changed, -1, "com.seldadex.fiujobo.ui.components.HomeNavButton.<anonymous> (HomeBottomNavigation.kt:126)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The brush paints the whole box behind the icon and label.
                    val modifier = modifierCompanion.fillMaxSize().background(brush)
                    val alignments = Alignment.Companion
                    // Children start at the top-left, and minimum constraints are not passed on to
                    // them.
                    val policy = maybeCachedBoxMeasurePolicy(alignments.TopStart, false)
                    val keyHashCode = currentCompositeKeyHashCode
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    NodeSetup.set(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                    // The inner column fills the box and centres its children both vertically and
                    // horizontally.
                    val columnModifier = modifierCompanion.fillMaxSize()
                    val centerHorizontally = alignments.CenterHorizontally
                    val columnPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally)
                    val columnKeyHashCode = currentCompositeKeyHashCode
                    val columnKeyHash = (columnKeyHashCode xor (columnKeyHashCode ushr 32)).toInt()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val columnFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                    NodeSetup.set(columnUpdater, columnMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                    val iconModifier = modifierCompanion.size(36.0f.dp)
                    val colorCompanion = Color.Companion
                    // The icon is 36dp and white, with a null content description.
                    Icon(icon, null, iconModifier, colorCompanion.White)
                    Spacer(modifierCompanion.height(5.0f.dp))
                    Text(label, color = colorCompanion.White, fontSize = 14.sp, fontWeight = FontWeight.Companion.Medium)
                    // Ends the column first and then the enclosing box.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer keeps the nodes emitted on the previous pass
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Home player case: the view model supplies the URL, statusText feeds the
                // bottom-right label, and selectedChannel feeds the bottom-left name.
                val viewModel = third as PlayerViewModel
                val statusText = first as MutableState<*>
                val selectedChannel = second as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(932481171, changed, -1, "com.seldadex.fiujobo.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:211)")
                    }
                    // Collects the view model's URL flow with null as the initial value, so the
                    // loading spinner shows until the flow emits a non-null URL.
                    val urlState = viewModel.currentUrl.collectAsState(null)
                    if (urlState.value as String? != null) {
                        // The player and the spinner use different group keys, so when the URL
                        // appears or disappears the composer replaces one subtree with the other
                        // instead of reusing its nodes.
                        composer.startReplaceGroup(-301761084)
                        val url = urlState.value as String
                        val playerModifier = Modifier.Companion.fillMaxSize()
                        // The callback is created only when this slot is empty and is read back on
                        // later passes. Because it has no key, it stays bound to the statusText
                        // instance captured the first time.
                        var onEvent = composer.rememberedValue()
                        if (onEvent === Composer.Empty) {
                            onEvent = StateLambda(statusText, 10)
                            composer.updateRememberedValue(onEvent)
                        }
                        // Plays the URL at full size. The remembered StateLambda wraps statusText,
                        // the same state whose value the overlay's right-hand row displays.
                        IjkVideoPlayer.ijkPlayerView(viewModel, url, playerModifier, true, false, 0L, 0.0f, false, null, null, null, onEvent as StateLambda, composer, 3456, 48, 2032)
                        composer.endReplaceGroup()
                    } else {
                        // Loading path: a full-size box with a spinner centred inside it.
                        composer.startReplaceGroup(-301333315)
                        val loadingModifier = Modifier.Companion.fillMaxSize()
                        val loadingPolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val loadingKeyHashCode = currentCompositeKeyHashCode
                        val loadingKeyHash = (loadingKeyHashCode xor (loadingKeyHashCode ushr 32)).toInt()
                        val loadingLocalMap = composer.currentCompositionLocalMap
                        val loadingMaterialized = composer.materialize(loadingModifier)
                        val loadingCompanion = ComposeUiNode.Companion
                        val loadingFactory = loadingCompanion.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(loadingFactory)
                        } else {
                            composer.useNode()
                        }
                        val loadingUpdater = composer
                        NodeSetup.setPolicyAndLocals(loadingCompanion, loadingUpdater, loadingPolicy, loadingUpdater, loadingLocalMap)
                        NodeSetup.set(loadingUpdater, loadingMaterialized, NodeKeyHash.applyAndGetSetModifier(loadingCompanion, loadingUpdater, loadingKeyHash, loadingUpdater))
                        // The spinner is tinted with the theme selector color.
                        CircularProgressIndicator(color = Color(ThemeColors.selector()))
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // The overlay is emitted after the if/else in both paths, so the status rows
                    // appear whether or not a URL is available.
                    val modifierCompanion = Modifier.Companion
                    val overlayBase = modifierCompanion.fillMaxSize()
                    val brushCompanion = Brush.Companion
                    val colorCompanion = Color.Companion
                    // verticalGradient receives 300 as its start Y. The overlay stays transparent
                    // above 300 px and then fades toward 70% black further down.
                    val overlayModifier = overlayBase.background(brushCompanion.verticalGradient(
                            listOf(
                                (colorCompanion.Transparent),
                                (colorCompanion.Black.copy(alpha = 0.7f))
                            ),
                            300.0f
                        ))
                    val alignments = Alignment.Companion
                    val overlayPolicy = maybeCachedBoxMeasurePolicy(alignments.TopStart, false)
                    val overlayKeyHashCode = currentCompositeKeyHashCode
                    val overlayKeyHash = (overlayKeyHashCode xor (overlayKeyHashCode ushr 32)).toInt()
                    val overlayLocalMap = composer.currentCompositionLocalMap
                    val overlayMaterialized = composer.materialize(overlayModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val overlayFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(overlayFactory)
                    } else {
                        composer.useNode()
                    }
                    val overlayUpdater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, overlayUpdater, overlayPolicy, overlayUpdater, overlayLocalMap)
                    NodeSetup.set(overlayUpdater, overlayMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, overlayUpdater, overlayKeyHash, overlayUpdater))
                    val boxScope: BoxScope = BoxScopeInstance
                    val centerVertically = alignments.CenterVertically
                    // BoxScopeInstance supplies align outside a Box lambda and pins this row to
                    // the bottom-left corner, with 16dp padding on every side.
                    val startRowModifier = with(boxScope) { modifierCompanion.align(alignments.BottomStart) }.padding(16.0f.dp)
                    val arrangement = Arrangement
                    val startRowPolicy = rowMeasurePolicy(arrangement.Start, centerVertically)
                    val startRowKeyHashCode = currentCompositeKeyHashCode
                    val startRowKeyHash = (startRowKeyHashCode xor (startRowKeyHashCode ushr 32)).toInt()
                    val startRowLocalMap = composer.currentCompositionLocalMap
                    val startRowMaterialized = composer.materialize(startRowModifier)
                    val startRowFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(startRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val startRowUpdater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, startRowUpdater, startRowPolicy, startRowUpdater, startRowLocalMap)
                    NodeSetup.set(startRowUpdater, startRowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, startRowUpdater, startRowKeyHash, startRowUpdater))
                    // A 10dp green dot: RoundedCornerShape(50) rounds each corner by 50 percent,
                    // which turns the square into a circle.
                    Box(modifierCompanion.size(10.0f.dp).background(colorCompanion.Green, RoundedCornerShape(50)))
                    Spacer(modifierCompanion.width(10.0f.dp))
                    // When no channel is selected (value null), the name falls back to a fixed
                    // prompt string; a value of another type would fail the cast.
                    val channel = selectedChannel.value as LiveStream?
                    val name = channel?.name ?: "Seleccione un canal"
                    val white = colorCompanion.White
                    val typography = MaterialTheme
                    val bodyLarge = typography.typography.bodyLarge
                    val normal = FontWeight.Companion.Normal
                    // Copies bodyLarge but overrides the size to 10sp and the weight to normal.
                    val nameStyle = bodyLarge.copy(fontSize = 10.sp, fontWeight = normal)
                    Text(name, color = white, overflow = TextOverflow.Ellipsis, maxLines = 1, style = nameStyle)
                    // Ends the bottom-left row before the bottom-right row opens as its sibling in
                    // the overlay box.
                    composer.endNode()
                    val centerVerticallyEnd = alignments.CenterVertically
                    // Mirrors the left row but is pinned to the bottom-right corner.
                    val endRowModifier = with(boxScope) { modifierCompanion.align(alignments.BottomEnd) }.padding(16.0f.dp)
                    val endRowPolicy = rowMeasurePolicy(arrangement.Start, centerVerticallyEnd)
                    val endRowKeyHashCode = currentCompositeKeyHashCode
                    val endRowKeyHash = (endRowKeyHashCode xor (endRowKeyHashCode ushr 32)).toInt()
                    val endRowLocalMap = composer.currentCompositionLocalMap
                    val endRowMaterialized = composer.materialize(endRowModifier)
                    val endRowFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(endRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val endRowUpdater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, endRowUpdater, endRowPolicy, endRowUpdater, endRowLocalMap)
                    NodeSetup.set(endRowUpdater, endRowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, endRowUpdater, endRowKeyHash, endRowUpdater))
                    val arrowCircleDown = Icons.Default.ArrowCircleDown
                    val arrowColor = colorCompanion.White
                    Icon(arrowCircleDown, null, modifierCompanion.size(18.0f.dp), arrowColor)
                    Spacer(modifierCompanion.width(6.0f.dp))
                    // statusText must hold a String, because a null or non-String value fails this
                    // cast during composition.
                    Text(statusText.value as String, color = colorCompanion.White, style = typography.typography.bodyMedium.copy(fontSize = 14.sp))
                    composer.endNode()
                    // Closes the bottom-right row and then the overlay box.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Live TV case: it reads three states and has no skip check, so the panel call
                // runs on every invocation.
                val channelState = third as State<*>
                val showEpgState = first as State<*>
                val epgState = second as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (isTraceInProgress()) {
                    traceEventStart(993372967, changed, -1, "com.seldadex.fiujobo.ui.screens.LiveTvScreen.<anonymous>.<anonymous> (LiveTvScreen.kt:262)")
                }
                // Program data reaches the panel only while showEpgState is true. For example,
                // with showEpg false and a loaded listing, the panel still receives null for the
                // program.
                ChannelInfo.panel(
                    channelState.value as LiveStream?,
                    if (showEpgState.value as Boolean) epgState.value as EpgListing? else null,
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                // Logout dialog case: the first lambda and the focus requester belong to the left
                // button, and the second lambda belongs to the right button.
                val focusRequester = third as FocusRequester
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1581836660, changed, -1, "com.seldadex.fiujobo.ui.screens.LogoutDialog.<anonymous>.<anonymous> (SettingsScreen.kt:622)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The outer column is padded by 32dp and centres its children horizontally.
                    val modifier = modifierCompanion.padding(32.0f.dp)
                    val alignments = Alignment.Companion
                    val centerHorizontally = alignments.CenterHorizontally
                    val arrangement = Arrangement
                    val policy = columnMeasurePolicy(arrangement.Top, centerHorizontally)
                    val keyHashCode = currentCompositeKeyHashCode
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    NodeSetup.set(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                    val icon = Icons.Default.PowerSettingsNew
                    val colorCompanion = Color.Companion
                    val color = colorCompanion.White
                    Icon(icon, null, modifierCompanion.size(64.0f.dp), color)
                    Spacer(modifierCompanion.height(16.0f.dp))
                    // The confirmation question is shown at 20sp with medium weight.
                    Text("Est\u00e1s seguro de cerrar sesi\u00f3n?", color = colorCompanion.White, fontSize = 20.sp, fontWeight = FontWeight.Companion.Medium)
                    Spacer(modifierCompanion.height(32.0f.dp))

                    val rowModifier = modifierCompanion.fillMaxWidth()
                    // Both buttons have weight 1 and a 16dp gap between them, so they split the
                    // remaining width evenly. For example, a 400dp row gives each button (400 -
                    // 16) / 2 = 192dp.
                    val rowPolicy = rowMeasurePolicy(arrangement.spacedBy(16.0f.dp), alignments.Top)
                    val rowKeyHashCode = currentCompositeKeyHashCode
                    val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val rowFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                    NodeSetup.set(rowUpdater, rowMaterialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater))
                    val rowScope = RowScopeInstance

                    // Only the first button carries the focus requester, so requesting focus lands
                    // on it rather than on the second button.
                    val btnMod = with(rowScope) { modifierCompanion.weight(1.0f) }.height(48.0f.dp).focusRequester(focusRequester)
                    val defaults = ButtonDefaults
                    // The unfocused container uses a fixed color, and the focused container uses
                    // the theme selector color.
                    val containerColor = Color(4282532418L)
                    val contentColor = colorCompanion.White
                    val selector = ThemeColors.selector()
                    val focusedContainerColor = Color(selector)
                    val focusedContentColor = colorCompanion.White
                    // The positional arguments are container, content, focused container and
                    // focused content color.
                    val colors = defaults.colors(containerColor, contentColor, focusedContainerColor, focusedContentColor)
                    // The button content lambda is shared from SettingsButtonContents and cast to
                    // the RowScope content type that Button expects.
                    Button(onFirstClick, btnMod, shape = defaults.shape(RoundedCornerShape(8.0f.dp)), colors = colors, content = SettingsButtonContents.logoutFirstButtonContent as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)

                    // The second button has the same weight, height, shape and colors as the
                    // first, but no focus requester.
                    val btnHeight = with(rowScope) { modifierCompanion.weight(1.0f) }.height(48.0f.dp)
                    val colorsCancel = defaults.colors(Color(4282532418L), colorCompanion.White, Color(selector), colorCompanion.White)
                    Button(onSecondClick, btnHeight, shape = defaults.shape(RoundedCornerShape(8.0f.dp)), colors = colorsCancel, content = SettingsButtonContents.logoutSecondButtonContent as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)
                    // Ends the button row and then the dialog column.
                    composer.endNode()
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // User info case: userInfo may be null, and every row then shows its fallback
                // text.
                val userInfo = third as UserInfo?
                val onClose = first as () -> Unit
                val focusRequester = second as FocusRequester
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2126444252, changed, -1, "com.seldadex.fiujobo.ui.screens.UserInfoDialog.<anonymous>.<anonymous> (SettingsScreen.kt:548)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The column is padded by 24dp and centres the title, rows and button
                    // horizontally.
                    val modifier = modifierCompanion.padding(24.0f.dp)
                    val alignment = Alignment.Companion.CenterHorizontally
                    val policy = columnMeasurePolicy(Arrangement.Top, alignment)
                    val keyHashCode = currentCompositeKeyHashCode
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    NodeSetup.set(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))

                    val headlineSmall = MaterialTheme.typography.headlineSmall
                    Text("Informacion del Usuario", color = Color.Companion.White, fontWeight = FontWeight.Companion.Bold, style = headlineSmall)
                    Spacer(modifierCompanion.height(24.0f.dp))

                    // Stays "N/A" unless userInfo and its expDate are both non-null.
                    var formatted = "N/A"
                    // Shows the username, or "N/A" when userInfo or its username is null.
                    UserInfoRow("Usuario:", userInfo?.username ?: "N/A")

                    if (userInfo != null) {
                        var expDateStr = userInfo.expDate
                        if (expDateStr != null) {
                            try {
                                // A purely numeric value is treated as seconds and multiplied by
                                // 1000 to get milliseconds, then formatted in the default locale
                                // and time zone. For example, "86400" becomes 86,400,000 ms. A
                                // non-numeric value such as "unlimited" is shown unchanged.
                                if (expDateStr.toLongOrNull() != null) {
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
                    // Always emitted, so the expiry row is present even when there is no user
                    // data.
                    UserInfoRow("Vencimiento:", formatted)

                    // Missing counts default to "0". No user gives "0 / 0", and one active
                    // connection out of two gives "1 / 2".
                    val active = userInfo?.activeCons ?: "0"
                    val max = userInfo?.maxConnections ?: "0"
                    UserInfoRow("Conexiones:", "$active / $max")

                    val spacerCompanion = Modifier.Companion
                    Spacer(spacerCompanion.height(32.0f.dp))

                    // The close button spans the full width, takes the focus requester and uses
                    // the theme danger color for its container.
                    Button(
                        onClose,
                        spacerCompanion.fillMaxWidth().focusRequester(focusRequester),
                        colors = ButtonDefaults.colors(Color(ThemeColors.danger()), Color.Companion.White),
                        content = SettingsButtonContents.userInfoButtonContent as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit
                    )
                    // Ends the dialog column opened at the top of this case.
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // VOD case, used for every branch value outside 0..5. rows is a list of Pairs
                // whose second element is the item list.
                val rows = third as List<*>
                val onItemClick = first as Function1<*, *>
                val focusRequester = second as FocusRequester
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1742537170, changed, -1, "com.seldadex.fiujobo.ui.screens.VodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:236)")
                    }
                    // composer.changed compares rows with the value stored on the last pass and
                    // stores the new one, so the preview below is recomputed when rows changes.
                    val rowsChanged = composer.changed(rows)
                    var items = composer.rememberedValue()
                    // Rebuilds the preview on first composition or when rows changed. For example,
                    // a first row of 10 items yields 7, a row of 3 yields 3, and an empty rows
                    // list yields an empty list.
                    if (rowsChanged || items === Composer.Empty) {
                        // first seven items of the first row, or nothing
                        val firstRow = rows.firstOrNull() as Pair<*, *>?
                        val rowItems = firstRow?.second as List<*>?
                        items = if (rowItems != null) rowItems.take(7) else emptyList<Any?>()
                        // Stores the trimmed list so later passes with the same rows reuse it
                        // instead of slicing again.
                        composer.updateRememberedValue(items)
                    }
                    val previewItems = items as List<*>
                    // An empty preview emits nothing, but it still opens a group under its own key
                    // so both paths stay balanced against endReplaceGroup.
                    if (!previewItems.isEmpty()) {
                        composer.startReplaceGroup(1345145418)
                        val modifierCompanion = Modifier.Companion
                        val modifier = modifierCompanion.fillMaxWidth().padding(bottom = 32.0f.dp)
                        // The box spans the full width, centres the row and adds 32dp of padding
                        // below it.
                        val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val keyHashCode = currentCompositeKeyHashCode
                        val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val nodeFactory = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val updater = composer
                        NodeSetup.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                        NodeSetup.set(updater, materialized, NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, keyHash, updater))
                        var keyHandler = composer.rememberedValue()
                        val composerCompanion = Composer.Companion
                        if (keyHandler === composerCompanion.Empty) {
                            // The up-key handler is created once for this slot and is not keyed on
                            // focusRequester, so it keeps the first requester it received.
                            keyHandler = RequestFocusOnUpKey(focusRequester)
                            composer.updateRememberedValue(keyHandler)
                        }
                        // The key handler is attached to the row's modifier, so key events within
                        // the row reach RequestFocusOnUpKey.
                        val rowModifier = modifierCompanion.onKeyEvent(keyHandler as RequestFocusOnUpKey)
                        // Unlike the key handler, the click forwarder is rebuilt whenever
                        // onItemClick changes, so clicks always reach the current callback.
                        val clickChanged = composer.changed(onItemClick)
                        var clickHandler = composer.rememberedValue()
                        if (clickChanged || clickHandler === composerCompanion.Empty) {
                            clickHandler = ItemClickForwarder(onItemClick, 12)
                            composer.updateRememberedValue(clickHandler)
                        }
                        // Passes the at most seven preview items, the click forwarder and the
                        // key-handling modifier to the shared items row.
                        ItemsRow.itemsRow(previewItems, clickHandler as ItemClickForwarder, rowModifier, false, true, false, 1, composer, 1597440, 40)
                        // Ends the centring box; the replace group itself is closed after the
                        // if/else.
                        composer.endNode()
                    } else {
                        // Empty case: an empty group under a key distinct from the non-empty path,
                        // so the composer swaps content when the preview becomes empty.
                        composer.startReplaceGroup(1334818388)
                    }
                    // One endReplaceGroup closes whichever group was started above.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously emitted row and the remembered slots as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
