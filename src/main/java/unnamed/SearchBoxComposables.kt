/*
 * Draws a single-line search field on TV as a clickable Surface holding a search icon, a text
 * field and an optional clear button. The caller owns the query text and the FocusRequester.
 * Clicking the Surface moves focus into the text field through that requester and calls onFocused.
 * The Surface gaining focus calls onFocused as well, so the caller may receive it more than once.
 * Edits and clears go out through onQueryChange, and Enter calls onSearch.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

@Composable
fun SearchBoxComponent(query: String, onQueryChange: (String) -> Unit, onFocused: () -> Unit, onSearch: () -> Unit, requester: FocusRequester, modifier: Modifier = Modifier) {
    // This may be null, in which case the keyboard-hide call after Enter is skipped.
    val controller = LocalSoftwareKeyboardController.current
    val defaults = ClickableSurfaceDefaults
    // The focused border uses ThemeGradients.gradientBrush, and the background lightens from 0.1
    // to 0.25 alpha white on focus.
    Surface(onClick = { requester.requestFocus(); onFocused() }, modifier = with(ThemeGradients) { Modifier.fillMaxWidth().height(40.dp).withGlow(8.dp.value) }.onFocusChanged { if (it.isFocused) onFocused() }, shape = defaults.shape(RoundedCornerShape(8.dp)), scale = defaults.scale(focusedScale = 1.05f), colors = defaults.colors(containerColor = Color.White.copy(alpha = 0.1f), focusedContainerColor = Color.White.copy(alpha = 0.25f)), border = defaults.border(focusedBorder = Border(BorderStroke(2.dp, ThemeGradients.gradientBrush))), content = {
        Row(modifier = Modifier.padding(horizontal = 12.dp).fillMaxHeight(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Decorative only, so it has no content description.
            Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
            // The hint is drawn before inner(), so typed text draws over it, and it shows only
            // while query is empty. On key-down, DirectionUp is consumed, so focus does not move
            // up out of the field. Enter calls onSearch, then hides the keyboard, and is consumed.
            // All other keys pass through.
            BasicTextField(value = query, onValueChange = { onQueryChange(it) }, textStyle = TextStyle(color = Color.White, fontSize = 14.sp), singleLine = true, decorationBox = { inner ->
                Box(modifier = Modifier.weight(1f)) { if (query.isEmpty()) Text("Buscar...", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelLarge); inner() }
            }, modifier = Modifier.weight(1f).focusRequester(requester).onKeyEvent { ev -> if (ev.type == KeyEventType.KeyDown && ev.key == Key.DirectionUp) true else if (ev.type == KeyEventType.KeyDown && ev.key == Key.Enter) { onSearch(); controller?.hide(); true } else false })
            // The clear button exists only while there is text. It does not clear anything itself;
            // it asks the caller, through onQueryChange(""), to reset the query.
            if (query.isNotEmpty()) {
                Surface(onClick = { onQueryChange("") }, shape = ClickableSurfaceDefaults.shape(shape = CircleShape), colors = ClickableSurfaceDefaults.colors(containerColor = Color.Transparent, focusedContainerColor = Color.White.copy(alpha = 0.2f)), scale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f), modifier = Modifier.size(20.dp)) {
                    // A 16dp icon centred in the 20dp circular button, which scales to 1.1 when
                    // focused.
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) { Icon(imageVector = Icons.Default.Clear, contentDescription = "Borrar", tint = Color.White, modifier = Modifier.size(16.dp)) }
                }
            }
        }
    })
}
