/*
 * Builds composable content lambdas for list entries instead of composing directly, so the caller
 * invokes the result inside its own BoxScope or RowScope. categoryItemContent lays out a leading
 * mark, a fixed gap and the category name in one row, with the focused state choosing the mark and
 * the font weight. trackItemContent spreads a label and an optional check mark across the full
 * width. Both capture their Boolean arguments when called, so a new lambda is needed for the
 * content to show a change in focus or selection.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Category

/** Content of a category entry: an icon when focused, a small dot otherwise, followed by the name. */
fun categoryItemContent(category: Category, isFocused: Boolean): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize().padding(start = 12.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading mark changes width with focus: a 16dp icon when focused, a 3dp dot
        // otherwise. With the 12dp start padding and the 10dp gap, the name starts at 38dp when
        // focused and at 25dp when not, so it shifts as focus moves.
        if (isFocused) {
            val id = category.id
            // Any id other than "favorites" or "search" falls back to the list icon; for example,
            // "sports" gets List.
            Icon(
                imageVector = if (id == "favorites") Icons.Default.Favorite
                    else if (id == "search") Icons.Default.Search
                    else Icons.Default.List,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        } else {
            // The 50dp corner radius is more than half of the 3dp size, so the shape is drawn as a
            // circle.
            Box(Modifier.size(3.dp).background(Color.White, RoundedCornerShape(50.dp)))
        }

        Spacer(Modifier.width(10.dp))

        Text(
            text = category.name,
            fontSize = 14.sp,
            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/** Content of a track entry: its label, with a check mark when it is the selected one. */
fun trackItemContent(label: String, isSelected: Boolean): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
        // With no check mark, the row holds only the text, and SpaceBetween leaves it at the
        // start.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
