/*
 * Turns one object into a three-argument callback whose behavior is fixed by the integer kind
 * given at construction: kinds 0 to 12 are handled separately, and every other value falls through
 * to the media row. Some kinds cast target to a function and forward the arguments. Others pass
 * target and the arguments to named members through PrivateCalls.call, two release a lock, and
 * kinds 3, 8, 12 and the fallback draw Compose UI through invokeComposable. The suppressions let
 * the file name internal library types such as MutexImpl and the text field modifier nodes, and
 * make the unchecked function casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

// Runs one of several three-argument lambda bodies, chosen by [kind], on [target].
class ComposeLambdaDispatcher(
    val target: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts target and the arguments to the types it expects, so a mismatch between
     * kind and the supplied values fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            (target as (Throwable) -> Unit).invoke(p1 as Throwable)
            // Branches that call a Unit-returning function still return Unit explicitly, so every
            // branch yields a value for the Any? result.
            Unit
        }
        // p1 and p2 must be Int and p3 Boolean, and the null argument of PrivateCalls.call stands
        // where an instance would go. Whatever that call returns becomes the result, and kind 9
        // makes the same call on TextFieldDecoratorModifierNode.
        1 -> PrivateCalls.call(CoreTextFieldSemanticsModifierNode::class.java, "applySemantics\$lambda\$5", null,
            target as CoreTextFieldSemanticsModifierNode,
            p1 as Int,
            p2 as Int,
            p3 as Boolean,
        )
        // The down change (p1) is not passed on: the slop-trigger change (p2) and the over-slop
        // offset (p3) go to the target.
        2 -> (target as Function2<PointerInputChange, Offset, Unit>).invoke(p2 as PointerInputChange, p3 as Offset)

        // In composable kinds p1 is unused, and p2 and p3 go to invokeComposable, in the same
        // positions where kinds 4, 6, 10 and 11 expect a Composer and an Int.
        3 -> invokeComposable(p2, p3) {
            val state = target as LoginState
            // Only LoadingState shows the spinner, and every other LoginState shows the button
            // label, so a new state needs no change here unless it should also spin.
            if (state is LoadingState) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.login_button),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
                )
            }
            Unit
        }
        // Forwards target, p1 unchanged, the Composer and the Int, and returns the call's result.
        4 -> PrivateCalls.call(Class.forName("androidx.compose.runtime.MovableContentKt"), "movableContentWithReceiverOf\$lambda\$0", null, target as Function3<Any?, Composer, Int, Unit>, p1, p2 as Composer, p3 as Int)
        5 -> {
            // p1, p2 and p3 are ignored, and target alone decides which mutex is released.
            val mutex = target as MutexImpl
            (PrivateCalls.field(MutexImpl::class.java, "owner\$volatile\$FU", null) as AtomicReferenceFieldUpdater<Any, Any?>).set(mutex, null)
            // The owner field has already been cleared through its atomic updater when unlock is
            // called with a null owner.
            mutex.unlock(null)
            Unit
        }
        6 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.selection.SelectionManager_androidKt"), "selectionMagnifier\$lambda\$0", null, target as SelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
        // Releases one permit and ignores all three arguments, and releasing more permits than
        // were acquired makes the semaphore throw IllegalStateException.
        7 -> {
            (target as Semaphore).release()
            Unit
        }
        8 -> invokeComposable(p2, p3) {
            val item = target as SettingsItem
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The danger color is used only when the title equals that exact string, so a
                // title that differs in accent or case is tinted white.
                Icon(
                    imageVector = item.icon,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = if (item.title == "Informaci\u00f3n del usuario") Color(ThemeColors.danger()) else Color.White,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = item.title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
            Unit
        }
        9 -> PrivateCalls.call(TextFieldDecoratorModifierNode::class.java, "applySemantics\$lambda\$5", null,
            target as TextFieldDecoratorModifierNode,
            p1 as Int,
            p2 as Int,
            p3 as Boolean,
        )
        // Kinds 6, 10 and 11 differ only in the class, the member named and the receiver type
        // cast, and each needs p1 as a Modifier, p2 as a Composer and p3 as an Int.
        10 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt"), "textFieldMagnifier\$lambda\$0", null, target as TextFieldSelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
        11 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.TextFieldSizeKt"), "textFieldMinSize\$lambda\$0", null, target as TextStyle, p1 as Modifier, p2 as Composer, p3 as Int)

        12 -> invokeComposable(p2, p3) {
            val state = target as MutableIntState
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                contentAlignment = Alignment.Center,
            ) {
                // remember without keys keeps the first StateLambdaDispatcher for this call site
                // across recompositions, so Surface receives the same onClick instance each time.
                val onClick = remember { StateLambdaDispatcher(state, 2) } as () -> Unit
                // The Surface is white at 10 percent alpha when unfocused, takes the login theme
                // color and grows to 1.05 scale when focused, and draws its inside from
                // VodComposableSingletons.surfaceContent.
                Surface(
                    onClick = onClick,
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.1f),
                        focusedContainerColor = Color(ThemeColors.login()),
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
                    content = VodComposableSingletons.surfaceContent as @Composable BoxScope.() -> Unit,
                )
            }
            Unit
        }
        else -> invokeComposable(p2, p3) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any target that is not a Movie is cast to Series, so a value of another type
                // throws ClassCastException there.
                val isMovie = target is Movie
                val firstBackdrop = if (isMovie) {
                    val movie = target as Movie
                    // When firstBackdrop is null, movies fall back to streamIcon and series to
                    // cover, and if both are null the request carries null data.
                    movie.firstBackdrop ?: movie.streamIcon
                } else {
                    val series = target as Series
                    series.firstBackdrop ?: series.cover
                }
                // The image is decoded at 100 by 60 pixels in RGB_565 without crossfade and then
                // cropped into a 60 by 40 dp rounded box, with bghorizontal serving as both
                // placeholder and error painter.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(firstBackdrop)
                        .size(100, 60)
                        .crossfade(false)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp, 40.dp).clip(RoundedCornerShape(4.dp)),
                    error = painterResource(R.drawable.bghorizontal),
                    placeholder = painterResource(R.drawable.bghorizontal),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A null name becomes an empty string, so the row still renders with only the
                // image.
                val name = if (isMovie) {
                    (target as Movie).name ?: ""
                } else {
                    (target as Series).name ?: ""
                }
                Text(
                    text = name,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                )
            }
            Unit
        }
    }

    /**
     * The token is not stored; this constructor always selects kind 5, the mutex branch.
     */
    constructor(target: MutexImpl, token: MutexImpl.CancellableContinuationWithOwner,) : this(
        target,
        5
    )
}
