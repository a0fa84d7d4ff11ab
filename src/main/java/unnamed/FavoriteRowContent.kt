/*
 * Draws a centered label row reading FAVORITO in bold 14 sp, filling the space given to it by its
 * RowScope parent.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

@Composable
fun RowScope.FavoriteRowContent(favorite: Boolean) {
    Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // When favorite is true, a 16 dp heart tinted with ThemeColors.error() and a 6 dp gap come
        // before the label; otherwise only the text shows, still centered.
        if (favorite) {
            Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ThemeColors.error()
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(6.dp))
        }
        // The label text is fixed and does not change with favorite, so only the icon signals the
        // state.
        Text(
                text = "FAVORITO",
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
        )
    }
}
