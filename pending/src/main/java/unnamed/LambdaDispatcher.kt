package unnamed

import android.graphics.Bitmap

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.tv.material3.TextKt

import coil.compose.SingletonAsyncImageKt
import coil.request.ImageRequest

import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

import java.util.Locale

/**
 * Picks one of three bodies by kind; the arguments must match that body's expected types or the
 * casts throw.
 */
public class LambdaDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : ContentLambda {
    public override fun invoke(item0: Any?, item1: Any?, item2: Any?,
            item3: Any?): Any? = when(kind) {
        0 -> AndroidParagraphIntrinsics.a(target as AndroidParagraphIntrinsics, item0 as FontFamily?,
                item1 as FontWeight, item2 as FontStyle?, item3 as FontSynthesis?)
        1 -> SelectionManager.c(target as SelectionManager, item0 as Boolean, item1 as LayoutCoordinates?,
                item2 as Offset, item3 as SelectionAdjustment)
        else -> {
            val itemList = target as List<*>
            val scope = item0 as AnimatedContentScope
            val idx = item1 as Int
            val composer = item2 as Composer
            val changed = item3 as Int
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33389191, changed, -1,
                        "com.seldadex.fiujobo.ui.components.CoverFlowCarousel.<anonymous>.<anonymous>.<anonymous> (VodComponents.kt:251)")
            }
            // idx must be a valid index into itemList. An item that is neither Movie nor Series
            // gets no image and no caption.
            val item = itemList[idx]
            val isMovie = item is Movie
            var img = if (isMovie) (item as Movie).streamIcon else {
                        if (item is Series) item.cover else null
                    }
            val backdrop = if (isMovie) (item as Movie).getFirstBackdrop() else {
                            if (item is Series) item.getFirstBackdrop() else null
                        }
            // Fall back to the backdrop when there is no usable poster
            if (img == null || TextChecks.isBlank(img)) {
                // img can still end up null here if there is no backdrop either.
                img = backdrop
            }
            // Movies show their genre and series their plot. An empty value skips the caption
            // below.
            val desc = if (isMovie) (item as Movie).genre ?: "" else {
                            if (item is Series) item.plot ?: "" else ""
                        }

            // Box layout node emitted by hand
            val modifierCompanion = Modifier.Companion
            val boxModifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
            val alignment = Alignment.Companion
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
            // Folds the 64-bit key hash into an Int by xoring its high half into its low half,
            // e.g. 0x1_00000002 gives 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            // A node cannot be emitted without an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // This is paired with endNode at the end. A new node is created only while inserting;
            // otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            NodeSetup.applyPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            Updater.set_impl_2(updater, materialized,
                    NodeKeySetup.updateKeyHash(nodeCompanion, updater, compositeKeyHash, updater))
            val boxScope: BoxScope = BoxScopeInstance.INSTANCE

            // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha. Every image request
            // carries a fixed User-Agent header.
            val request = ImageRequest.Builder(composer.consume(
                        AndroidCompositionLocals_androidKt.getLocalContext())).data(img).crossfade(true).bitmapConfig(Bitmap.Config.RGB_565).setHeader("User-Agent",
                        "Mozilla/5.0").build()
            val modifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
            val contentScale = ContentScale.Companion.getFillBounds()
            // The same drawable serves as both the placeholder and the error image.
            val placeholder = PainterResources_androidKt.painterResource(R.drawable.bgvertical,
                    composer, 0)
            val error = PainterResources_androidKt.painterResource(R.drawable.bgvertical,
                    composer, 0)
            val painterStable = Painter.`$stable`
            SingletonAsyncImageKt.AsyncImage_Vb_qNX0(request, null, modifier, placeholder, error,
                    null, null, null, null, null, contentScale, 0.0f, null, 0, false, null,
                    composer, (painterStable shl 9) or 0x1b0 or (painterStable shl 12), 6, 64480)

            // Darkening gradient over the image
            val colorCompanion = Color.Companion
            // The gradient stays transparent down to 400 px from the top, then darkens to 70%
            // black at the bottom.
            BoxKt.Box(BackgroundKt.`background$default`(SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null),
                    Brush.Companion.`verticalGradient_8A_3gB4$default`(Brush.Companion, ListFactory.of(arrayOf(
                            Color.box_impl(colorCompanion.getTransparent_0d7_KjU()),
                            Color.box_impl(Color.`copy_wmQWz5c$default`(colorCompanion.getBlack_0d7_KjU(),
                                    0.7f, 0.0f, 0.0f, 0.0f, 14, null)))), 400.0f, 0.0f, 0, 12, null),
                    null, 0.0f, 6, null), composer, 6)

            // Each branch opens a replace group with its own key so the composer can tell the two
            // shapes apart. The single endReplaceGroup closes whichever one was opened.
            if (desc.length > 0) {
                composer.startReplaceGroup(621707968)
                // Locale.ROOT keeps the uppercasing the same whatever the device language is.
                val caption = desc.uppercase(Locale.ROOT)
                // The caption sits bottom-left with 16 dp side padding and 40 dp bottom padding,
                // limited to 2 lines with an ellipsis.
                TextKt.Text__4IGK_g(caption, PaddingKt.`padding_qDBjuR0$default`(boxScope.align(modifierCompanion,
                        alignment.getBottomStart()), Dp.constructor_impl(16.0f), 0.0f,
                        Dp.constructor_impl(16.0f), Dp.constructor_impl(40.0f), 2, null),
                        Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(),
                        0.8f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(10), null, FontWeight.Companion.getNormal(),
                        null, 0L, null, null, TextUnitKt.getSp(12), TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                        false, 2, 0, null, null, composer, 200064, 3126, 119760)
            } else {
                composer.startReplaceGroup(609515265)
            }
            composer.endReplaceGroup()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            Unit
        }
    }
}
