/*
 * Builds one lazy-list item that holds a titled horizontal row of favorites, with kind choosing
 * both the title and the row variant. The class implements Function3 over LazyItemScope, Composer
 * and Int by hand, and invoke passes the composer on so that content() draws the item.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

class FavoritesRowsContent(
    val kind: Int,
    val onItemClick: (Any?) -> Unit,
    val items: List<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Hands the composer to invokeComposable with 0, along with a lambda that calls content().
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer, 0) { content() }

    @Composable
    private fun content() {
        // kind 0 gives the series title, and any other value, such as 1 or -1, gives the movies
        // title.
        val title = if (kind == 0) "Series Favoritas" else "Películas Favoritas"
        Column(modifier = Modifier) {
            Text(text = title, modifier = Modifier.padding(start = 8.dp, bottom = 8.dp), color = Color.White.copy(alpha = 0.9f), style = MaterialTheme.typography.titleMedium)
            // Any kind other than 0 builds the movie row
            val content = remember(items, onItemClick) { FavoritesRowContent(if (kind == 0) 0 else 1, onItemClick, items) }
            // Row items are 16dp apart inside 8dp padding, so three items add 32dp of gaps plus
            // 16dp of side padding.
            LazyRow(contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), content = content)
        }
    }
}
