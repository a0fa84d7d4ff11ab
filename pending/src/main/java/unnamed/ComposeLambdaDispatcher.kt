package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.o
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
import androidx.compose.foundation.text.selection.c
import androidx.compose.foundation.text.selection.d
import androidx.compose.foundation.text.a
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.h
import androidx.compose.runtime.remember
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
     * Each kind expects its own target and argument types; a mismatch fails the cast with
     * ClassCastException. Any kind outside 0 to 12 falls through to the last branch, which needs a
     * Movie or a Series.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            (target as CancellationCallback).invoke(p1 as Throwable)
            // Side-effect branches return Unit so that invoke still yields a value.
            Unit
        }
        1 -> CoreTextFieldSemanticsModifierNode.c(
            target as CoreTextFieldSemanticsModifierNode,
            p1 as Int,
            p2 as Int,
            p3 as Boolean,
        )
        // Both p1 and p2 are cast to PointerInputChange.
        2 -> o(target as Function2<PointerInputChange, Offset, Unit>, p1 as PointerInputChange, p2 as PointerInputChange, p3 as Offset)

        3 -> {
            val state = target as LoginUiState
            // While loading, a spinner takes the place of the label.
            if (state is LoginLoadingState) {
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
        4 -> h(target as Function3<Any?, Composer, Int, Unit>, p1, p2 as Composer, p3 as Int)
        5 -> {
            val job = target as DeferredJob
            // The field behind stateUpdater is set to null before release(null), so the release
            // runs with that field already cleared.
            DeferredJob.stateUpdater.set(job, null)
            job.release(null)
            Unit
        }
        6 -> d(target as SelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
        7 -> {
            (target as ButtonContentSource).release()
            Unit
        }
        8 -> {
            val item = target as SettingsItem
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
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
        9 -> TextFieldDecoratorModifierNode.h(
            target as TextFieldDecoratorModifierNode,
            p1 as Int,
            p2 as Int,
            p3 as Boolean,
        )
        10 -> c(target as TextFieldSelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
        11 -> a(target as TextStyle, p1 as Modifier, p2 as Composer, p3 as Int)

        12 -> {
            val state = target as MutableIntState
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                contentAlignment = Alignment.Center,
            ) {
                // remember keeps one click handler across recompositions instead of making a new
                // one each time; it runs kind 2 of StateLambdaDispatcher on the same state.
                val onClick = remember { StateLambdaDispatcher(state, 2) } as () -> Unit
                Surface(
                    onClick = onClick,
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.1f),
                        focusedContainerColor = Color(ThemeColors.login()),
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
                    content = VodComposableSingletons.surfaceContent,
                )
            }
            Unit
        }
        else -> {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val isMovie = target is Movie
                // If there is no backdrop, a movie uses its stream icon and a series uses its
                // cover.
                val firstBackdrop = if (isMovie) {
                    val movie = target as Movie
                    movie.firstBackdrop ?: movie.streamIcon
                } else {
                    val series = target as Series
                    series.firstBackdrop ?: series.cover
                }
                // The image is decoded at 100 by 60 pixels in RGB_565, at 2 bytes per pixel, so
                // each thumbnail bitmap takes about 100 × 60 × 2 = 12,000 bytes. The same drawable
                // is shown while loading and on failure.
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
                // A null name shows as empty text rather than failing.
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
     * The token is not stored; this constructor always selects kind 5, the DeferredJob branch.
     */
    constructor(target: DeferredJob, token: CompletionToken,) : this(
        target,
        5
    )
}
