/*
 * Routes a four-argument call to one of three bodies chosen by kind. Kinds 0 and 1 pass the target
 * and arguments to private lambdas of AndroidParagraphIntrinsics and SelectionManager through
 * PrivateCalls. Any other kind runs a composable that draws one carousel card from a list of Movie
 * or Series items. The card loads a poster or backdrop with Coil into a Box, darkens it with a
 * gradient and may overlay an uppercase caption. The Box node is built by direct composer calls,
 * whose start and end calls must stay paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.graphics.Bitmap

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

import java.util.Locale

/**
 * The target's type must match kind: AndroidParagraphIntrinsics for 0, SelectionManager for 1 and
 * a List for any other value. A mismatch fails with ClassCastException at the cast.
 */
public class LambdaDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    public override fun invoke(item0: Any?, item1: Any?, item2: Any?,
            item3: Any?): Any? = when(kind) {
        // Arguments are cast in the order the private lambda takes them, so a wrongly typed
        // argument fails here before the call is made.
        0 -> PrivateCalls.call(AndroidParagraphIntrinsics::class.java, "_init_\$lambda\$0", null, target as AndroidParagraphIntrinsics, item0 as FontFamily?,
                item1 as FontWeight, item2 as FontStyle?, item3 as FontSynthesis?)
        1 -> PrivateCalls.call(SelectionManager::class.java, "_init_\$lambda\$1", null, target as SelectionManager, item0 as Boolean, item1 as LayoutCoordinates?,
                item2 as Offset, item3 as SelectionAdjustment)
        else -> invokeComposable(item2, 0) {
            // For this kind, the four arguments are the animated scope, the list index, the
            // Composer and the changed bitmask, in that order.
            val itemList = target as List<*>
            val scope = item0 as AnimatedContentScope
            val idx = item1 as Int
            val composer = item2 as Composer
            val changed = item3 as Int
            if (isTraceInProgress()) {
                traceEventStart(33389191, changed, -1,
                        "com.seldadex.fiujobo.ui.components.CoverFlowCarousel.<anonymous>.<anonymous>.<anonymous> (VodComponents.kt:251)")
            }
            // idx must lie within itemList, or this throws IndexOutOfBoundsException. An item that
            // is neither Movie nor Series gives a null image and an empty description.
            val item = itemList[idx]
            val isMovie = item is Movie
            var img = if (isMovie) (item as Movie).streamIcon else {
                        if (item is Series) item.cover else null
                    }
            val backdrop = if (isMovie) (item as Movie).firstBackdrop else {
                            if (item is Series) item.firstBackdrop else null
                        }
            // Fall back to the backdrop when there is no usable poster
            if (img == null || img.isBlank()) {
                // img can still be null when both the poster and the backdrop are missing.
                img = backdrop
            }
            // Movies use the genre as the caption and series use the plot. A missing value becomes
            // an empty string, which suppresses the caption below.
            val desc = if (isMovie) (item as Movie).genre ?: "" else {
                            if (item is Series) item.plot ?: "" else ""
                        }

            // Box layout node emitted by hand
            val modifierCompanion = Modifier.Companion
            val boxModifier = modifierCompanion.fillMaxSize()
            val alignment = Alignment.Companion
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val keyHash = currentCompositeKeyHashCode
            // Folds the 64-bit hash into an Int by XORing its high half onto its low half. For
            // example, 0x1_0000_0002 becomes 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // A node can only be created with an applier, so a missing applier is reported as an
            // error here.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Must be paired with endNode at the end. While inserting, a new node is created from
            // the constructor; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = composer
            // Stores the measure policy, composition locals, key hash and materialized modifier on
            // the node before any children are emitted.
            NodeSetup.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            NodeSetup.set(updater, materialized,
                    NodeKeyHash.applyAndGetSetModifier(nodeCompanion, updater, compositeKeyHash, updater))
            val boxScope: BoxScope = BoxScopeInstance

            // RGB_565 drops the alpha channel and uses half the bitmap memory of ARGB_8888. The
            // User-Agent header is sent with each image fetch.
            val request = ImageRequest.Builder(
                        LocalContext.current).data(img).crossfade(true).bitmapConfig(Bitmap.Config.RGB_565).setHeader("User-Agent",
                        "Mozilla/5.0").build()
            val modifier = modifierCompanion.fillMaxSize()
            val contentScale = ContentScale.Companion.FillBounds
            // The same drawable serves as the placeholder while loading and as the image shown
            // when loading fails.
            val placeholder = painterResource(R.drawable.bgvertical
                    )
            val error = painterResource(R.drawable.bgvertical
                    )
            AsyncImage(request, null, modifier, placeholder = placeholder, error = error,
                    contentScale = contentScale)

            // Darkening gradient over the image
            val colorCompanion = Color.Companion
            // The second argument is the gradient's start y in pixels. The top 400 px stay
            // transparent, and the overlay darkens toward 70% black at the bottom edge.
            Box(modifierCompanion.fillMaxSize().background(Brush.verticalGradient(listOf(*arrayOf(
                            (colorCompanion.Transparent),
                            (colorCompanion.Black.copy(alpha = 0.7f)))), 400.0f)))

            // Each branch opens a replace group under its own key, and the shared endReplaceGroup
            // below closes it. This keeps the groups balanced whether or not the caption is shown.
            if (desc.length > 0) {
                composer.startReplaceGroup(621707968)
                val caption = desc.uppercase(Locale.ROOT)
                // The caption is anchored bottom-left in the Box and inset 40 dp from the bottom.
                // Long text is cut to two lines with an ellipsis.
                Text(caption, modifier = with(boxScope) { modifierCompanion.align(
                        alignment.BottomStart) }.padding(start = 16.0f.dp,
                        end = 16.0f.dp, bottom = 40.0f.dp),
                        color = colorCompanion.White.copy(
                        alpha = 0.8f), fontSize = 10.sp, fontWeight = FontWeight.Companion.Normal,
                        lineHeight = 12.sp, overflow = TextOverflow.Ellipsis,
                        maxLines = 2)
            } else {
                composer.startReplaceGroup(609515265)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode. The trace end runs only while tracing
            // is active, matching the guarded start.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Unit is the Function4 result for the composable kind.
            Unit
        }
    }
}
