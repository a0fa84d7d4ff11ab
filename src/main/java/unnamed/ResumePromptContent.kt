/*
 * Draws a centered prompt with an icon, a title, a message giving the saved position formatted by
 * formatDuration, and two buttons of equal width side by side. All state arrives as Compose state
 * holders through the constructor. Reading savedPositionMs during composition makes the message
 * recompose when that value changes. The click handlers are given the holder objects themselves,
 * not snapshots of their values. Each button's handler is a ResumePromptAction built from the view
 * model and a different set and order of holders. Only the second button carries the focus
 * requester, so it is the one a caller can move D-pad focus to.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Holds no state of its own. invoke reads only savedPositionMs itself, and hands the other holders
 * to the button handlers or, for focusRequester, to the second button's modifier.
 */
class ResumePromptContent(
    private val savedPositionMs: MutableLongState,
    private val viewModel: PlayerViewModel,
    private val focusRequester: FocusRequester,
    private val isPromptVisible: MutableState<Boolean>,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val isDismissed: MutableState<Boolean>
) : BoxContent {
    /**
     * Emits the whole prompt into the given box scope. The layout is fixed, and only the time
     * inside the message depends on state.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the title text carries the meaning.
            Icon(
                imageVector = Icons.Default.History,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = ThemeGradients.primaryColor
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "\u00bfContinuar viendo?",
                style = MaterialTheme.typography.titleMedium,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Reading longValue here subscribes this text to savedPositionMs, so it redraws with
            // the new formatted time whenever the holder is updated.
            Text(
                text = "Se guard\u00f3 tu progreso en ${formatDuration(savedPositionMs.longValue)}.\n\u00bfDeseas retomarlo?",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
                textAlign = TextAlign.Center,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Both buttons take weight 1f, so they split the width left after the 12dp gap
            // equally: a 400dp row gives each button (400 - 12) / 2 = 194dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Keyed on viewModel only. The handler survives recomposition and is rebuilt only
                // when that repository changes, because the state arguments are holder objects
                // that stay the same.
                val onResumeClick = remember(viewModel) {
                    // Passes isPromptVisible second and positionMs third. The other button's
                    // handler puts savedPositionMs in the second slot and moves isPromptVisible to
                    // fourth, so the two handlers act on different state.
                    ResumePromptAction(viewModel, isPromptVisible, positionMs, durationMs, isPlaying, isDismissed)
                }
                // onClick takes a () -> Unit, so the remembered ResumePromptAction is passed
                // directly as the click function. Unfocused, the button is white with black
                // content; under D-pad focus it turns the theme's primary color with white
                // content.
                Button(
                    onClick = onResumeClick,
                    modifier = ThemeGradients.withGlow(Modifier.weight(1f), 20.dp),
                    colors = ButtonDefaults.colors(
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        focusedContainerColor = ThemeGradients.primaryColor,
                        focusedContentColor = Color.White
                    ),
                    content = ButtonLambdas.resumeContent
                )
                // Follows the same remember(viewModel) rule as the first handler, written inline.
                // focusRequester is attached only here, and it must be in composition before
                // anyone calls requestFocus on it.
                Button(
                    onClick = remember(viewModel) {
                        ResumePromptAction(viewModel, savedPositionMs, durationMs, isPromptVisible, isPlaying, isDismissed)
                    },
                    modifier = ThemeGradients.withGlow(
                        Modifier
                            .weight(1f)
                            .focusRequester(focusRequester),
                        20.dp
                    ),
                    colors = ButtonDefaults.colors(
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        focusedContainerColor = ThemeGradients.primaryColor,
                        focusedContentColor = Color.White
                    ),
                    content = ButtonLambdas.restartContent
                )
            }
        }
    }
}
