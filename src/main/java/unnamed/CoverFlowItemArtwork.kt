/*
 * Draws one cover-flow card's artwork so that it fills its box, using a fixed drawable both while
 * loading and on failure. The image request fades in and sends a browser-style User-Agent header.
 * A dark bottom gradient with the title and subtitle is layered over the image while the caller's
 * focus fraction is below 0.5. The overlay therefore vanishes in one step as the fraction crosses
 * that value, not gradually.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.R

/**
 * Title and subtitle are drawn over the image only while focusedFraction is below 0.5. From 0.5
 * up, only the image shows.
 */
@Composable
fun BoxScope.CoverFlowItemArtwork(
    imageUrl: String?,
    title: String?,
    subtitle: String,
    focusedFraction: Float,
) {
    // The inner box fills the outer scope, so the image, scrim and text share the same bounds.
    // Later children draw over earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {
        // Crop scales the image to cover the whole card and trims the overflow, so every card
        // keeps the same size whatever the image's aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .setHeader("User-Agent", "Mozilla/5.0")
                .build(),
            contentDescription = title,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.bghorizontal),
            error = painterResource(R.drawable.bghorizontal),
            contentScale = ContentScale.Crop
        )

        // At exactly 0.5 the overlay is already hidden.
        if (focusedFraction < 0.5f) {
            // Scrim para legibilidad del texto
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent, Color.Black.copy(alpha = 0.80f)
                            ), startY = 350f
                        )
                    )
            )

            // The column is aligned by the inner box's scope and sits bottom-left, 24dp from the
            // sides and 16dp from the bottom. That area lies inside the scrim, which is
            // transparent above 350px and darkens to 80% black at the bottom.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // A null title still takes a text line, shown empty.
                Text(
                    text = title ?: "",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // An empty or whitespace-only subtitle is left out, so the title sits at the
                // bottom padding.
                if (subtitle.isNotBlank()) {
                    // The subtitle is dimmed to 80% white and held to one line, so a two-line
                    // title plus its subtitle stays at most three lines high.
                    Text(
                        text = subtitle,
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
