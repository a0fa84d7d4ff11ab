/*
 * Renders one row of a lazy list of selectable labels. The invoke extension takes the element at
 * index, reads it as a String or a Category according to itemsType, and hands it with its id to a
 * private clickable surface. That surface works out selection from the two shared MutableStates
 * and writes both of them on click. When several lists share these states under different
 * groupKeys, a click leaves at most one row selected across all of them.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface

import com.seldadex.fiujobo.data.model.Category

// Lazy list item: type 0 shows a String item, any other type a Category. An item is selected when both
// its id and its group match the selected state.
class CategoryItemContent(
    val items: List<*>,
    val groupKey: String,
    val selectedItem: MutableState<String?>,
    val selectedGroup: MutableState<String?>,
    val itemsType: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (itemsType) {
            0 -> {
                // The cast throws ClassCastException if an element is not a String. The string
                // serves as both the label and the selection id.
                val item = items[index] as String
                CategoryItemSurface(item, item) { selected ->
                    ItemLabel(item, selected)
                }
            }
            else -> {
                // A Category is matched by its id but shown by its name, so two categories with
                // the same name can still be told apart.
                val item = items[index] as Category
                CategoryItemSurface(item, item.id) { selected ->
                    ItemLabel(item.name, selected)
                }
            }
        }
    }

    @Composable
    private fun CategoryItemSurface(
        item: Any,
        itemId: String,
        content: @Composable (Boolean) -> Unit
    ) {
        // For example, with selectedItem "a" and selectedGroup "g1", a row "a" in group "g2" is
        // not selected.
        val isSelected = selectedItem.value == itemId && selectedGroup.value == groupKey
        // The click lambda is remembered per item and group, so it is rebuilt when a row is reused
        // for another element. Focus colors override the selection colors while the row has focus.
        Surface(
            onClick = remember(item, groupKey) {
                { selectedItem.value = itemId; selectedGroup.value = groupKey }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(4.dp)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) Color(ThemeColors.selector()) else Color.Transparent,
                contentColor = if (isSelected) Color.White else Color.Gray,
                focusedContainerColor = Color(ThemeColors.login()),
                focusedContentColor = Color.White
            ),
            content = { content(isSelected) }
        )
    }
}
