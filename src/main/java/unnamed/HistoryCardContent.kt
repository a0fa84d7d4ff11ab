/*
 * Draws a history card as layers stacked in one full-size box: a cropped background image, a thin
 * progress bar along the bottom edge, and three info lines that fade in and out with the shared
 * visible flag. The card implements BoxContent, so the caller invokes it with a BoxScope. The
 * scope passed in is not used, because the inner Box supplies its own.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seldadex.fiujobo.R

/**
 * visible is read during composition, so changing its value from outside recomposes the card and
 * runs the fades. progress is passed straight to LinearProgressIndicator, which takes a fraction
 * from 0 to 1.
 */
class HistoryCardContent(
    val imageUrl: String,
    val progress: Float,
    val visible: MutableState<Boolean>,
    val infoLine1: String,
    val infoLine2: String,
    val infoLine3: String,
) :
    BoxContent {
    @Composable
    override operator fun invoke(scope: BoxScope) {
        Box(Modifier.Companion.fillMaxSize(), Alignment.TopStart) {
            // Placeholder and error use the same drawable, so a slow load and a failed load show
            // the same background. Crop fills the box and trims the overflow instead of
            // letterboxing.
            AsyncImage(
                imageUrl,
                null,
                Modifier.Companion.fillMaxSize(),
                placeholder = painterResource(R.drawable.bghorizontal),
                error = painterResource(R.drawable.bghorizontal),
                contentScale = ContentScale.Crop,
            )

            AnimatedVisibility(
                visible.value,
                Modifier.Companion.fillMaxSize(),
                fadeIn(),
                fadeOut()
            ) {

            }
            LinearProgressIndicator(
                progress = remember(progress) { { progress } },
                modifier = Modifier.Companion.align(Alignment.BottomCenter)
                    .fillMaxWidth().height(4.dp),
                color = ThemeColors.error(),
                trackColor = Color.White.copy(alpha = 0.2f),
                gapSize = 0.dp
            )


            AnimatedVisibility(
                visible.value,
                Modifier.Companion.align(Alignment.BottomStart),
                fadeIn(),
                fadeOut()
            ) {
                // The info block is built and then invoked with this AnimatedVisibility scope, so
                // it draws inside the fading block pinned to the bottom-left.
                HistoryCardInfo(infoLine1, infoLine2, infoLine3, 0)(this)
            }

        }


    }
}
