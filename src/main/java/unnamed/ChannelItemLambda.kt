/*
 * Draws one row of a live-channel list and builds two modifier factories for such rows. Content
 * fills its parent box, so the caller sets the row size. It lays out, from left to right: a 35 dp
 * slot with a bar-chart icon while the channel plays or its number otherwise, the channel logo
 * loaded by Coil, a column holding the name and the current programme title, and a heart for
 * favourites. selectableChannel and toggleableChannel capture their arguments and return a
 * function that adds that behaviour to the Modifier it is given.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream

/**
 * isFavorite drives two things, the colour of the number and the trailing heart. listing may be
 * null when no guide entry is known.
 */
@Composable
fun BoxScope.Content(isPlaying: Boolean, stream: LiveStream, isFavorite: Boolean, listing: EpgListing?) {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both branches keep the same 35 dp slot width, so the logo and text stay aligned whether
        // or not the channel is playing.
        if (isPlaying) {
            Icon(
                imageVector = Icons.Default.BarChart,
                contentDescription = null,
                modifier = Modifier.width(35.0.dp).size(18.0.dp),
                tint = Color.White,
            )
        } else {
            Text(
                text = stream.num?.toString() ?: "",
                modifier = Modifier.width(35.0.dp),
                color = if (isFavorite) {
                    // Favourites get this fixed colour instead of white, a second cue besides the
                    // heart at the end of the row.
                    Color(4294951175L)
                } else {
                    Color.White
                },
                fontSize = 14.0.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.width(6.0.dp))
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(stream.streamIcon).crossfade(true).setHeader("User-Agent", "Mozilla/5.0").build(),
            contentDescription = null,
            modifier = Modifier.size(36.0.dp).clip(RoundedCornerShape(4.0.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.width(12.0.dp))
        // weight(1f) gives this column all the width left after the fixed slots, so long text is
        // cut to one line and the heart stays at the right edge.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1.0f)) {
            Text(
                text = stream.name ?: "Canal sin nombre",
                fontSize = 14.0.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = listing?.getDecodedTitle() ?: "No información",
                color = Color.LightGray.copy(alpha = 0.8f),
                fontSize = 10.0.sp,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (isFavorite) {
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier.size(16.0.dp),
                tint = ThemeColors.error(),
            )
        }
    }
}

/**
 * The returned function applies selectable, with the captured selected, enabled, role and onClick,
 * to the Modifier passed in and returns the result.
 */
fun selectableChannel(selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit): (Modifier, Composer, Int) -> Any? =
    { modifier, composer, changed ->
        modifier.selectable(selected = selected, enabled = enabled, role = role, onClick = onClick)
    }

/**
 * Same shape as selectableChannel. On a toggle, onValueChange receives the negation of value, so
 * the caller must feed the new state back in.
 */
fun toggleableChannel(value: Boolean, enabled: Boolean, role: Role?, onValueChange: Function1<Boolean, Unit>): (Modifier, Composer, Int) -> Any? =
    { modifier, composer, changed ->
        modifier.toggleable(value = value, enabled = enabled, role = role, onValueChange = onValueChange)
    }
