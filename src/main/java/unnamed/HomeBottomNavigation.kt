/*
 * Builds the TV home screen's bottom row of category tiles and ties each one to a navigation
 * action and a focus key. HomeBottomNavigation lays out five HomeNavButton tiles that share the
 * width equally, followed by a column of two SmallCircleButton tiles. Focus works in two
 * directions. The caller's focusRequesters map lets it move focus to a button by key, and each
 * button's onFocusChanged sends its key back through onFocusChange, so the caller learns which key
 * holds focus.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.seldadex.fiujobo.R

/**
 * Each brush blends its two colors from left to right across whatever area it fills.
 */
val redGradient = Brush.horizontalGradient(
    listOf(Color(0xFFFF5252), Color(0xFFD32F2F))
)

val blueGradient = Brush.horizontalGradient(
    listOf(Color(0xFF42A5F5), Color(0xFF1976D2))
)

val greenGradient = Brush.horizontalGradient(
    listOf(Color(0xFF66BB6A), Color(0xFF388E3C))
)

val purpleGradient = Brush.horizontalGradient(
    listOf(Color(0xFF7E57C2), Color(0xFF512DA8))
)

val orangeGradient = Brush.horizontalGradient(
    listOf(Color(0xFFFFA726), Color(0xFFF57C00))
)

/**
 * Draws five weighted category buttons and two small buttons. Each one reports its focus key
 * through onFocusChange. Only the first runs onLiveTv, and the rest go through navState.
 */
@Composable
fun HomeBottomNavigation(
    navState: NavHostController,
    onLiveTv: () -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    onFocusChange: (String) -> Unit
) {
    // Because this label is read from resources, it is also the movie button's focus key. The
    // caller's map must use the same localized text as its key, or the button falls back to the
    // shared default requester.
    val movieLabel = stringResource(R.string.movie)
    // Used when no requester is registered for a button's key
    val defaultFocusRequester = remember { FocusRequester() }
    // spacedBy puts 12dp between every child, including the Spacer and the Column. The gap before
    // the small buttons is therefore 12 + 8 + 12 = 32dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the five tiles has weight(1f), so they split equally whatever width is left
        // after the gaps and the small-button column. The focus requester and focus reporting are
        // attached here, ahead of the height that HomeNavButton adds.
        HomeNavButton(
            label = "VIVO",
            icon = Icons.Default.Videocam,
            brush = ThemeColors.btnVivoState.value,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequesters["VIVO"] ?: defaultFocusRequester)
                .onFocusChanged { if (it.isFocused) onFocusChange("VIVO") },
            onClick = onLiveTv
        )
        HomeNavButton(
            label = "SERIE",
            icon = Icons.Default.Tv,
            brush = ThemeColors.btnSerieState.value,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequesters["SERIE"] ?: defaultFocusRequester)
                .onFocusChanged { if (it.isFocused) onFocusChange("SERIE") },
            onClick = { navState.openSeries() }
        )
        HomeNavButton(
            label = movieLabel,
            icon = Icons.Default.LocalMovies,
            brush = ThemeColors.btnPeliState.value,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequesters[movieLabel] ?: defaultFocusRequester)
                .onFocusChanged { if (it.isFocused) onFocusChange(movieLabel) },
            onClick = { navState.openMovies() }
        )
        // The focus key differs from the visible label here. The text reads ANIMADOS, but both the
        // map lookup and the reported key are ANIME.
        HomeNavButton(
            label = "ANIMADOS",
            icon = Icons.Default.EmojiEmotions,
            brush = ThemeColors.btnAnimeState.value,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequesters["ANIME"] ?: defaultFocusRequester)
                .onFocusChanged { if (it.isFocused) onFocusChange("ANIME") },
            onClick = { navState.openAnimated() }
        )
        // As with the animated tile, the label is NOVELAS while the lookup and reported key are
        // ESPECIAL.
        HomeNavButton(
            label = "NOVELAS",
            icon = Icons.Default.Stars,
            brush = ThemeColors.btnNovState.value,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequesters["ESPECIAL"] ?: defaultFocusRequester)
                .onFocusChanged { if (it.isFocused) onFocusChange("ESPECIAL") },
            onClick = { navState.openNovels() }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Two 41dp buttons with 8dp spacing make a 90dp stack, slightly taller than the 85dp
        // tiles, and the Row centers both vertically.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // These keys are lowercase history and heart, unlike the uppercase tile keys, and map
            // lookups are case sensitive.
            SmallCircleButton(
                icon = Icons.Default.Explore,
                modifier = Modifier
                    .focusRequester(focusRequesters["history"] ?: defaultFocusRequester)
                    .onFocusChanged { if (it.isFocused) onFocusChange("history") },
                onClick = { navState.openHistory() }
            )
            SmallCircleButton(
                icon = Icons.Default.Star,
                modifier = Modifier
                    .focusRequester(focusRequesters["heart"] ?: defaultFocusRequester)
                    .onFocusChanged { if (it.isFocused) onFocusChange("heart") },
                onClick = { navState.openFavorites() }
            )
        }
    }
}

/**
 * Draws one gradient tile with a fixed 85dp height and a width set by the caller's modifier. The
 * Surface container is transparent both focused and unfocused, so the Column's brush background is
 * what shows. Focus only scales the tile by 6% and adds a 2dp border. The caller's modifier comes
 * first, so its focus requester and callback sit ahead of this tile's own focus tracking.
 */
@Composable
fun HomeNavButton(label: String, icon: ImageVector, brush: Brush, modifier: Modifier, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = modifier.height(85.dp).onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(4.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = Color.Transparent
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.06f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(border = BorderStroke(2.dp, Color(0xE6FFFFFF)))
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize().background(brush),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so the Text below is the tile's only readable
            // label.
            Icon(imageVector = icon, contentDescription = null)
            Text(text = label)
        }
    }
}

/**
 * Draws a 41dp square icon tile with 12dp rounded corners that grows by 10% and gains a 3dp border
 * when focused. Its container turns from dark to white on focus. isFocused is updated by this
 * tile's own onFocusChanged and switches the icon tint from white to black, so the icon stays
 * visible on either background.
 */
@Composable
fun SmallCircleButton(icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = modifier.size(41.dp).onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color(0xFF2C2C2C),
            focusedContainerColor = Color.White
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(border = BorderStroke(3.dp, Color(0xE6FFFFFF)))
        )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = if (isFocused) Color.Black else Color.White
        )
    }
}
