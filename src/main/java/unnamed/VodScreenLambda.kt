/*
 * Builds two different three-argument functions behind one class, chosen by kind. Kind 0 holds the
 * arguments of a context menu item and, when invoked with colors, composer and flags, forwards
 * them all to the library's private item body. Kind 1 composes a side panel: a translucent box
 * holding a column with a header, an optional continue-watching button and a lazy list of
 * categories. It reads the categories and the continue entry from two State objects and writes
 * whichever category or entry is clicked into a shared MutableState. The panel emits its box and
 * column nodes by hand, so each startReusableNode must be closed by a matching endNode at the end
 * of content, innermost first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

/**
 * Both kinds share the seven fields under different meanings: for kind 1, requester is the
 * FocusRequester, scope the PlayerViewModel, modifier the categories State, extra the continue
 * State and holder the selected MutableState. content casts them back, so building through the
 * public constructors keeps those casts valid.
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
     * colors, composer and flags passed at call time. The scope is foundation's ContextMenuScope.
     */
    constructor(
        content: Function2<Any?, Any?, Unit>,
        scope: Any,
        modifier: Modifier,
        enabled: Boolean,
        extra: Function3<Any?, Any?, Any?, Unit>,
        holder: Function0<Unit>,
    ) : this(0, enabled, content, scope, modifier, extra, holder)

    /**
     * Kind 1 reorders its arguments into the shared fields. enabled picks movie mode, where only a
     * Movie continue entry is shown, while false shows only entries that are not Movie.
     */
    constructor(
        scope: PlayerViewModel,
        holder: MutableState<Any?>,
        modifier: State<Any?>,
        extra: State<Any?>,
        requester: FocusRequester,
        enabled: Boolean,
    ) : this(1, enabled, requester, scope, modifier, extra, holder)

    /**
     * Kind 0 reads all three arguments and returns what the context menu item's body returns (the
     * library keeps it private). Kind 1 reads only p1, the composer, and always returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = p0
                // These casts are unchecked, so a caller passing anything other than a Composer
                // and an Int gets a ClassCastException here.
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                return PrivateCalls.call(
                    Class.forName("androidx.compose.foundation.contextmenu.ContextMenuScope"), "item\$lambda\$0", null,
                    requester as Function2<Any?, Any?, Unit>,
                    scope,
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
                // The panel is composed in the composer that invoke was given.
                invokeComposable(p1, 0) { content(currentComposer) }
                return Unit
            }
        }
    }

    @Composable
    private fun content(p1: Any?) {
            run {
                // These casts rely on the kind 1 constructor having stored these types. A kind 0
                // instance never reaches here, because invoke only calls content for other kinds.
                val requester = this.requester as FocusRequester
                val viewModel = this.scope as PlayerViewModel
                val categoriesState = this.modifier as State<Any?>
                val continueState = this.extra as State<Any?>
                val selectedState = this.holder as MutableState<Any?>
                val composer = p1 as Composer

                val modifier = Modifier
                val topPadding = 55.0f.dp
                // Padding order is start, top, end, bottom: 24 dp left, 55 dp top, none on the
                // right and 24 dp bottom, then a fixed width of 260 dp.
                val panelModifier = modifier.padding(24.0f.dp, topPadding, 0.0f.dp, 24.0f.dp).width(
                    260.0f.dp,
                )

                // copy takes alpha first, so this is black at 60% opacity, drawn inside an 8 dp
                // rounded shape.
                val drawModifier = panelModifier.background(
                    Color.Black.copy(0.6f, 0.0f, 0.0f, 0.0f),
                    RoundedCornerShape(8.0f.dp),
                )

                // This is remembered with no keys, so the action is built on first composition and
                // the same instance is reused on every recomposition. The panel takes clicks so
                // they do not reach what lies under it.
                var panelClick = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written. Any other value is the
                // action stored by an earlier composition.
                if (panelClick == Composer.Empty) {
                    val fn: () -> Unit = {}
                    composer.updateRememberedValue(fn)
                    panelClick = fn
                }

                // The other clickable arguments take their declared defaults. Only the remembered
                // action is applied.
                val clickableModifier = drawModifier.clickable(
                    onClick = panelClick as Function0<Unit>,
                )

                // The box aligns its children to the top start and does not pass its minimum
                // constraints down to them.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHashCode = currentCompositeKeyHashCode
                // Folds the 64-bit key hash into 32 bits by XORing its high half into its low
                // half. For example, 0x0000000100000002 becomes 0x0000000100000003, and toInt
                // keeps 3.
                val boxKeyHash = (boxKeyHashCode xor (boxKeyHashCode ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModified = composer.materialize(clickableModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val boxConstructor = nodeCompanion.Constructor
                // Creating a node needs an applier, so a composer without one is reported through
                // invalidApplier before any node is started.
                if (composer.applier == null) {
                    invalidApplier()
                }

                // On first composition inserting is true and a new layout node is built from the
                // constructor. On recomposition useNode reuses the node already in the slot table.
                // The box node opened here is closed by the last endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxUpdater = composer
                // Applies the measure policy and the current composition locals to the node, then
                // the materialized modifier together with the folded key hash.
                NodeSetup.setPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                NodeSetup.set(
                    boxUpdater,
                    boxModified,
                    NodeKeyHash.applyAndGetSetModifier(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater),
                )

                val boxScope = BoxScopeInstance
                // The column fills the box, is inset 10 dp on every side and stacks its children
                // from the top along the start edge.
                val fillMod = modifier.fillMaxSize()
                val padded = fillMod.padding(10.0f.dp)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val columnKeyHashCode = currentCompositeKeyHashCode
                val columnKeyHash = (columnKeyHashCode xor (columnKeyHashCode ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModified = composer.materialize(padded)
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }

                // Follows the same node sequence as the box. This column node is closed by the
                // first of the two endNode calls, before the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = composer
                NodeSetup.setPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                NodeSetup.set(
                    columnUpdater,
                    columnModified,
                    NodeKeyHash.applyAndGetSetModifier(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater),
                )

                val colScope = ColumnScopeInstance
                // The theme's primary color is used for the header text and as the focused
                // background of every button in the panel.
                val themeBg = ThemeGradients.primaryColor
                val sectionLabel = "CATEGORÍAS"
                // 4 dp in from the start and 12 dp of space below the header before the next
                // child.
                val contLabelPadding = modifier.padding(4.0f.dp, 0.0f.dp, 0.0f.dp, 12.0f.dp)
                Text(
                    sectionLabel,
                    contLabelPadding,
                    themeBg,
                    10.sp,
                    null,
                    FontWeight.ExtraBold,
                )

                // Only a non-empty continue entry shows the button; the compiler keeps the groups
                // of both paths balanced.
                if (continueState.value != null) {
                    val entry = continueState.value!!
                    // The entry is only offered when its type fits the list's mode.
                    if (enabled == (entry is Movie)) {
                        // For example, with enabled true a Series entry hides the button, and with
                        // enabled false a Movie entry hides it.
                        val contTextColor = Color.LightGray
                        val contText = "CONTINUAR VIENDO"
                        val contLabelMod = modifier.padding(4.0f.dp, 4.0f.dp, 0.0f.dp, 4.0f.dp)
                        Text(
                            contText,
                            contLabelMod,
                            contTextColor,
                            9.sp,
                            null,
                            FontWeight.Bold,
                        )

                        // The button spans the panel width at 60 dp tall with 4 dp above and
                        // below, and carries the shared requester so focus can be moved onto it
                        // from outside.
                        val buttonMod = modifier.fillMaxWidth().height(
                            60.0f.dp,
                        )
                        val paddedButton = buttonMod.padding(0.0f.dp, 4.0f.dp)
                        val focusMod = paddedButton.focusRequester(requester)

                        val surfaceDefaults = ClickableSurfaceDefaults
                        // Only the focused scale is explicit, so that one scale becomes 1.05 and
                        // the others keep their defaults.
                        val surfaceScale = surfaceDefaults.scale(focusedScale = 1.05f)
                        val containerColor = Color.White
                        // Only alpha changes, giving white at 10% opacity.
                        val alphaColor = containerColor.copy(alpha = 0.1f)
                        // Only the first and third colors are explicit: translucent white at rest
                        // and the accent when focused. All others keep their defaults.
                        val surfaceColors = surfaceDefaults.colors(
                            containerColor = alphaColor,
                            focusedContainerColor = themeBg,
                        )
                        // Every shape after the first keeps its default, so the 6 dp rounded shape
                        // is the only one set.
                        val surfaceShape = surfaceDefaults.shape(
                            RoundedCornerShape(6.0f.dp),
                        )

                        // The click action captures entry, so it is rebuilt whenever the entry or
                        // view model instance changes. Without this, a click would select the
                        // entry from an earlier composition.
                        val changed = composer.changedInstance(entry) or composer.changedInstance(viewModel)
                        var continueClick = composer.rememberedValue()
                        if (changed || continueClick == Composer.Empty) {
                            val fn: () -> Unit = { selectedState.value = entry }
                            composer.updateRememberedValue(fn)
                            continueClick = fn
                        }

                        Surface(
                            continueClick as Function0<Unit>,
                            focusMod,
                            shape = surfaceShape,
                            colors = surfaceColors,
                            scale = surfaceScale,
                        ) {
                            // The entry's title on one line.
                            val title = (entry as? Movie)?.name ?: (entry as? Series)?.name
                            // A value that is neither Movie nor Series has no title and shows as
                            // empty text.
                            Text(title.orEmpty(), Modifier.padding(horizontal = 12.dp).align(Alignment.CenterStart), Color.White, 12.sp, maxLines = 1)
                        }

                        // 12 dp of space separates the button from the category list.
                        val spacerMod = modifier.height(12.0f.dp)
                        Spacer(spacerMod)
                    }
                }

                val gapLarger = Arrangement.spacedBy(4.0f.dp)
                // The list builder is cached across recompositions and rebuilt only when one of
                // these four inputs changes. changed compares by equality, while changedInstance
                // compares by identity.
                val changed = composer.changed(categoriesState) or composer.changed(continueState) or
                    composer.changedInstance(viewModel) or composer.changed(enabled)
                var listContent = composer.rememberedValue()
                if (changed || listContent == Composer.Empty) {
                    // One entry per category; a click makes it the selected one.
                    val fn: LazyListScope.() -> Unit = {
                        val categories = (categoriesState.value as? List<*>).orEmpty().filterIsInstance<Category>()
                        items(categories.size) { index ->
                            val category = categories[index]
                            // Each row writes its category into the same selected state as the
                            // continue button, so the latest click from either one decides the
                            // selection.
                            Surface(
                                onClick = { selectedState.value = category },
                                modifier = Modifier.fillMaxWidth(),
                                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.0f.dp)),
                                colors = ClickableSurfaceDefaults.colors(focusedContainerColor = themeBg),
                            ) {
                                Text(category.name, Modifier.padding(horizontal = 8.dp, vertical = 6.dp), Color.White, 12.sp, maxLines = 1)
                            }
                        }
                    }
                    composer.updateRememberedValue(fn)
                    listContent = fn
                }

                // Only the 4 dp item spacing is passed explicitly.
                LazyColumn(
                    verticalArrangement = gapLarger,
                    content = listContent as LazyListScope.() -> Unit,
                )

                // The first endNode closes the column and the second closes the box, mirroring the
                // two startReusableNode calls. Dropping or swapping either one leaves the node
                // tree unbalanced.
                composer.endNode()
                composer.endNode()
            }
    }
}
