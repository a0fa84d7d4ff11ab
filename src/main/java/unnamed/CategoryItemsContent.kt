/*
 * Draws one entry of a category list as a focusable, clickable TV surface inside a lazy list item.
 * The caller builds one instance with the shared list, callbacks and state, then invokes it once
 * per index. Clicks and center or Enter key-ups write to the shared isFocused state, and a click
 * also reports the category to onCategorySelected.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

import com.seldadex.fiujobo.data.model.Category

/**
 * Helper class for category item content.
 */
class CategoryItemsContent(
    val categories: List<Category>,
    val focusRequester: FocusRequester,
    val onCategorySelected: (Category, Boolean) -> Unit,
    val isSelected: Boolean,
    val selectedCategory: State<Category?>,
    val isFocused: MutableState<Boolean>,
) {

    /**
     * isSelected comes from the constructor, so every index passes the same flag to
     * onCategorySelected.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // Throws IndexOutOfBoundsException unless idx is in 0 until categories.size.
        val cat = categories[idx]
        // The click handler clears isFocused before the callback and sets it back to true
        // afterwards, so the callback runs while the flag is false. When focused, the surface
        // scales to 1.05, so a 200dp-wide item draws at 210dp.
        Surface(
            onClick = {
                isFocused.value = false
                onCategorySelected(cat, isSelected)
                isFocused.value = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    // The first item takes the initial focus while nothing is selected
                    if (idx == 0 && selectedCategory.value == null) {
                        // Only index 0 can hold the requester, so at most one node in the list is
                        // attached to it.
                        Modifier.focusRequester(focusRequester)
                    } else Modifier
                )
                .onKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
                        // Only key-ups are handled here; key-downs of these keys and all other
                        // keys return false and pass on.
                        isFocused.value = false
                        // Returning true marks this key-up as consumed.
                        true
                    } else false
                },
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(2.dp)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = Color.Transparent,
                contentColor = Color.White,
                focusedContainerColor = ThemeGradients.primaryColor,
                focusedContentColor = Color.White
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f)
        ) {
            // Padding comes before fillMaxWidth, so the text sits 8dp inside the surface, and long
            // names are cut to one line with an ellipsis.
            Text(
                text = cat.name,
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }
}
