/*
 * Renders one of three UI pieces chosen by an integer variant: a cropped poster image, a hint text
 * centered over a login text field, or a cropped background image. Callers call the instance like
 * a composable function and pass a scope whose expected type depends on the variant. Both image
 * variants ignore the scope and show a bundled drawable while loading and on error.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.seldadex.fiujobo.R

/**
 * The meaning of imageUrl and label depends on the variant. For variant 1, imageUrl carries the
 * field's current text and label is the hint. For the image variants, imageUrl is the source and
 * label is the content description.
 */
class ContentBlock(
    private val variant: Int,
    private val imageUrl: String,
    private val label: String
) {

    // scope es el BoxScope (variantes 0 y 2) o el campo de texto interno (variante 1)
    @Composable
    operator fun invoke(
        scope: Any?
    ) {
        // Only 0 and 1 match exactly, so any other value, including negatives, falls through to
        // the background branch. That branch also sends a User-Agent header and uses the
        // horizontal fallback drawable.
        when (variant) {

            // Póster de favoritos — con placeholder
            0 -> AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = label,
                modifier = Modifier.fillMaxSize(),
                placeholder = androidx.compose.ui.res.painterResource(R.drawable.bgvertical),
                error = androidx.compose.ui.res.painterResource(R.drawable.bgvertical),
                contentScale = ContentScale.Crop
            )

            // Campo de login — texto de ayuda mientras está vacío
            1 -> {
                // Variant 1 requires scope to be the text field's inner composable lambda. Any
                // other value makes this cast throw.
                val innerTextField = scope as @Composable () -> Unit
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The hint appears only while the text is empty. For example, "" shows the
                    // label and "a" hides it.
                    if (imageUrl.isEmpty()) {
                        Text(
                            text = label,
                            color = Color.Gray,
                            style = TextStyle(
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // This is drawn after the hint so the editable field stacks on top of it in
                    // the same centered Box.
                    innerTextField()
                }
            }

            // Fondo de VOD — con placeholder
            else -> AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .setHeader("User-Agent", "Mozilla/5.0")
                    .build(),
                contentDescription = label,
                modifier = Modifier.fillMaxSize(),
                placeholder = androidx.compose.ui.res.painterResource(R.drawable.bghorizontal),
                error = androidx.compose.ui.res.painterResource(R.drawable.bghorizontal),
                contentScale = ContentScale.Crop
            )
        }
    }
}
