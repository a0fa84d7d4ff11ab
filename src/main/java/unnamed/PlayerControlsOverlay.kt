/*
 * Draws the player controls as a dimmed full-screen layer, and must be called inside
 * AnimatedVisibility content because it extends AnimatedVisibilityScope. A top row holds the back
 * button and an optional title; a bottom column holds a seek bar between two time labels and a row
 * of action buttons. All playback state comes in as caller-owned Compose state, and reading
 * position, duration, bufferedPercentage, isPlaying and titleText during composition makes the
 * overlay redraw when the caller updates them. Seeking never writes position here but hands a
 * clamped target to onSeek, while the episode-list, watchlist and play/pause buttons flip their
 * Boolean states in place. The caller's focusRequester is attached to the play/pause button, so
 * focus can be sent there only after this overlay has been composed.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Overlay con controles del player
 * 
 * @param titleText Texto del título que se muestra si no está vacío.
 */
@Composable
internal fun AnimatedVisibilityScope.PlayerControlsOverlay(
    menuVisible: MutableState<Boolean>,
    watchlistToggle: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    position: MutableLongState,
    duration: MutableLongState,
    bufferedPercentage: MutableIntState,
    playerController: PlayerViewModel,
    onNextClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit,
    onSeek: (Long) -> Unit,
    titleText: MutableState<String>,
    focusRequester: FocusRequester
) {
    // Shared by every button in the overlay; only the focused state changes the container fill, so
    // unfocused buttons stay transparent over the scrim.
    val buttonColors = IconButtonDefaults.colors(
        containerColor = Color.Transparent,
        contentColor = Color.White,
        focusedContainerColor = Color(0xFFFFD03A02),
        focusedContentColor = Color.White
    )
    // Passed only to the back and play/pause buttons; the other buttons keep the library's default
    // focus scale.
    val buttonScale = IconButtonDefaults.scale(focusedScale = 1.1f)

    // Children of a Box stack in order, so the 0.6-alpha black scrim sits under both the top row
    // and the bottom column, and each of those is placed by its own align.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // First item of the top row; it hands navigation to the caller through onBackClick and
            // changes no state itself.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(36.dp).withGlow(18.dp),
                colors = buttonColors,
                scale = buttonScale
            ) {
                Icon(
                    Icons.Default.KeyboardArrowLeft,
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }

            // The spacer lives inside this check so that an empty title leaves no 12.dp gap after
            // the back button.
            if (titleText.value.isNotEmpty()) {
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = titleText.value,
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // Pinned to the bottom of the scrim; the 32.dp horizontal padding insets the seek bar and
        // the buttons from the screen edges.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both time labels have a fixed 60.dp width, so the weighted seek bar between them
                // keeps the same length as the text changes.
                Text(
                    text = formatDuration(position.longValue),
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.width(60.dp)
                )

                // Focus flag for the seek bar that drives the 6.dp height, the brighter track and
                // the thumb below; remember keeps it across recompositions, but it resets when the
                // overlay leaves composition.
                var isFocused by remember { mutableStateOf(false) }
                val progressHeight = if (isFocused) 6.dp else 3.dp

                // onFocusChanged comes before focusable in the chain so that it observes that
                // focusable node, and hasFocus is true while the node is focused.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(24.dp)
                        .padding(horizontal = 8.dp)
                        .onFocusChanged { focusState ->
                            isFocused = focusState.hasFocus
                        }
                        .focusable()
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            // Only KeyDown is handled, so each press or auto-repeat seeks once and
                            // the matching KeyUp passes on. Returning true for left and right
                            // consumes them, so they move the playhead instead of moving focus out
                            // of the bar, while other keys return false and keep normal
                            // navigation.
                            when (event.key) {
                                Key.DirectionLeft -> {
                                    // The target is clamped at zero: with position 4000 the back
                                    // step gives -6000, and onSeek receives 0.
                                    onSeek((position.longValue - 10000).coerceAtLeast(0))
                                    true
                                }
                                Key.DirectionRight -> {
                                    // The target is clamped at duration: position 115000 with
                                    // duration 120000 sends 120000 rather than 125000, and while
                                    // duration is still 0 the target becomes 0.
                                    onSeek((position.longValue + 10000).coerceAtMost(duration.longValue))
                                    true
                                }
                                else -> false
                            }
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Bottom layer of the bar, the full-width track; later siblings in this Box
                    // draw over it, giving track, buffered, played and thumb in that order.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(progressHeight)
                            .clip(RoundedCornerShape(3.dp))
                            .background(
                                if (isFocused) Color.White.copy(alpha = 0.5f)
                                else Color.White.copy(alpha = 0.3f)
                            )
                    )
                    // The width is the percentage turned into a fraction, so bufferedPercentage 40
                    // fills 0.4 of the bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(bufferedPercentage.intValue / 100f)
                            .height(progressHeight)
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color.White.copy(alpha = 0.4f))
                    )
                    // The duration check avoids dividing by zero before the length is known, and
                    // coerceIn keeps the fraction within 0..1 if position runs past duration; for
                    // example, position 30000 over duration 120000 gives 0.25.
                    val playedPercentage = if (duration.longValue > 0) {
                        (position.longValue.toFloat() / duration.longValue.toFloat()).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                    // Read once so the played fill and the thumb's border use the same color.
                    val progressColor = ThemeGradients.primaryColor
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(playedPercentage)
                            .height(progressHeight)
                            .clip(RoundedCornerShape(3.dp))
                            .background(progressColor)
                    )
                    // The thumb appears only while the bar is focused. The wrapper spans the
                    // played fraction from the start and the thumb is aligned to its end, so the
                    // thumb's right edge lands on the playhead, for example a quarter of the way
                    // along at 0.25.
                    if (isFocused) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(playedPercentage)
                                .align(Alignment.CenterStart),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .size(12.dp)
                                    .withGlow(6.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(Color.White)
                                    .border(
                                        width = 1.5.dp,
                                        color = progressColor,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                            )
                        }
                    }
                }

                Text(
                    text = formatDuration(duration.longValue),
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.End,
                    modifier = Modifier.width(60.dp)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Buttons are spaced 12.dp apart; the row wraps its content and is centered by the
            // column's horizontal alignment.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only flips menuVisible; whatever reads that state decides what the menu shows.
                IconButton(
                    onClick = { menuVisible.value = !menuVisible.value },
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.List,
                        contentDescription = "Episodios",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }

                // onNextClick is forwarded unchanged, and the overlay changes none of its own
                // state here.
                IconButton(
                    onClick = onNextClick,
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.Default.KeyboardArrowRight,
                        contentDescription = "Next",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }

                // Same clamped 10-second step as the seek bar's left key, so buttons and D-pad
                // land on the same targets.
                IconButton(
                    onClick = { onSeek((position.longValue - 10000).coerceAtLeast(0)) },
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.Default.KeyboardArrowLeft,
                        contentDescription = "Seek backward 10s",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }

                // Asks the view model to toggle playback, then flips isPlaying locally so the icon
                // and its description switch on this click without waiting for the caller.
                IconButton(
                    onClick = {
                        playerController.playPause()
                        isPlaying.value = !isPlaying.value
                    },
                    modifier = Modifier.size(52.dp)
                        .focusRequester(focusRequester)
                        .withGlow(26.dp),
                    colors = buttonColors,
                    scale = buttonScale
                ) {
                    // Icon and spoken description follow isPlaying.value: true shows Pause and
                    // false shows Play.
                    Icon(
                        if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (isPlaying.value) "Pause" else "Play",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }

                // Mirrors the bar's right key, so the target never passes duration.
                IconButton(
                    onClick = { onSeek((position.longValue + 10000).coerceAtMost(duration.longValue)) },
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.Default.KeyboardArrowRight,
                        contentDescription = "Seek forward 10s",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }

                // Settings handling is left to the caller through onSettingsClick.
                IconButton(
                    onClick = onSettingsClick,
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.Default.Settings,
                        contentDescription = "Settings",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }

                // Each press toggles watchlistToggle.
                IconButton(
                    onClick = { watchlistToggle.value = !watchlistToggle.value },
                    modifier = Modifier.size(36.dp).withGlow(18.dp),
                    colors = buttonColors
                ) {
                    Icon(
                        Icons.Default.Share,
                        contentDescription = "Add to Watchlist",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
