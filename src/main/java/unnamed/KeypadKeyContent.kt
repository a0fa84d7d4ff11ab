/*
 * Picks a composable lambda by variant and returns it without drawing it, so it runs later inside
 * the caller's BoxScope. Each lambda fills the key box and centers its content. The keypad
 * variants share one layout and differ only in the backspace icon size.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

// Variant 0 draws the settings icon; any other variant draws a PIN keypad key,
// where "DEL" is shown as a backspace icon.
internal fun KeypadKeyContent(
    label: String,
    variant: Int
): @Composable BoxScope.() -> Unit = when (variant) {
    // The settings icon is drawn whatever the label is, and the label only picks its tint.
    0 -> {
        {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = "Configuración",
                    modifier = Modifier.size(24.dp),
                    tint = if (label == "settings") Color.Black else Color.White
                )
            }
        }
    }
    1 -> {
        {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Only the exact string "DEL" becomes an icon, and every other label is shown as
                // bold text.
                if (label == "DEL") {
                    Icon(
                        imageVector = Icons.Default.Backspace,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                } else {
                    Text(
                        text = label,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
    else -> {
        {
            // Same as variant 1, except that the backspace icon is 18 dp instead of 16 dp.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (label == "DEL") {
                    Icon(
                        imageVector = Icons.Default.Backspace,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                } else {
                    Text(
                        text = label,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
