/*
 * Draws one row of a lazy list, picked by `kind`: kinds 0 to 3 draw a full-width clickable surface
 * for a category-style entry, and any other kind draws a small tab button. `invoke` hands the
 * composer to `invokeComposable`, whose lambda calls `content(index)`. That function reads
 * `items[index]` and casts the two loosely typed fields to whatever the chosen kind expects. For
 * kinds 0 to 3, a click writes both shared `MutableState`s, so every row that reads them can show
 * the new selection when it recomposes. Kinds 0 and 2 match line for line, and kind 1 differs from
 * kind 3 only by its bullet row.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Category

/**
 * Content of one lazy list item. Kinds 0 to 3 hold two [MutableState]s holding the selection,
 * any other kind holds the selected value and a click callback.
 */
class LazyItemContent(
    val items: List<*>,
    val selectedNovelaId: Any?,
    val onNovelaSelected: Any?,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Passes the incoming `composer` on with 0 as the second argument, so the `changed` flags and
     * the `scope` are not used here.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer, 0) { content(index) }

    /**
     * The casts to `MutableState<String?>` and to the function type cannot check their type
     * arguments at run time, so a wrong field type fails only when the value is used, or fails at
     * the outer class cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun content(index: Int) {
        // Both theme colours are read once, before branching. `loginColor` is used only as the
        // focused background in kinds 0 to 3, while `selectorColor` marks the selected background
        // in every kind.
        val loginColor = ThemeColors.login()
        val selectorColor = ThemeColors.selector()
        // Any `kind` outside 0 to 3 falls to the tab-button branch, so the field types given to
        // the constructor must match that branch.
        when (kind) {
            0 -> {
                val selectedCategoryId = selectedNovelaId as MutableState<String?>
                val selectedFilter = onNovelaSelected as MutableState<String?>
                val item = items[index] as String
                val isSelected = selectedCategoryId.value == item && selectedFilter.value == null
                Surface(
                    onClick = {
                        selectedCategoryId.value = item
                        selectedFilter.value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (isSelected) Color(selectorColor) else Color.Transparent,
                        contentColor = if (isSelected) Color.White else Color.Gray,
                        focusedContainerColor = Color(loginColor),
                        focusedContentColor = Color.White,
                    )
                ) {
                    // Bold weight and white content both follow `isSelected`, so a row's look
                    // changes only after the state writes cause a recomposition.
                    Text(item, modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp), fontSize = 14.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            1 -> {
                val selectedCategoryId = selectedNovelaId as MutableState<String?>
                val selectedFilter = onNovelaSelected as MutableState<String?>
                val category = items[index] as Category
                val isSelected = selectedCategoryId.value == category.id && selectedFilter.value == "Todo"
                Surface(
                    onClick = {
                        selectedCategoryId.value = category.id
                        selectedFilter.value = "Todo"
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (isSelected) Color(selectorColor) else Color.Transparent,
                        contentColor = if (isSelected) Color.White else Color.Gray,
                        focusedContainerColor = Color(loginColor),
                        focusedContentColor = Color.White,
                    )
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp, horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The bullet is a separate `Text` with its own padding, so only the name
                        // beside it changes weight.
                        Text(
                            "•",
                            fontSize = 14.sp,
                            modifier = Modifier.padding(end = 6.dp),
                        )
                        Text(
                            category.name,
                            fontSize = 14.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
            2 -> {
                val selectedCategoryId = selectedNovelaId as MutableState<String?>
                val selectedFilter = onNovelaSelected as MutableState<String?>
                val item = items[index] as String
                val isSelected = selectedCategoryId.value == item && selectedFilter.value == null
                Surface(
                    onClick = {
                        selectedCategoryId.value = item
                        selectedFilter.value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (isSelected) Color(selectorColor) else Color.Transparent,
                        contentColor = if (isSelected) Color.White else Color.Gray,
                        focusedContainerColor = Color(loginColor),
                        focusedContentColor = Color.White,
                    )
                ) {
                    Text(item, modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp), fontSize = 14.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            3 -> {
                val selectedCategoryId = selectedNovelaId as MutableState<String?>
                val selectedFilter = onNovelaSelected as MutableState<String?>
                val category = items[index] as Category
                // This is the same selection test as kind 1. Kind 3 only swaps the bullet row for
                // a single padded `Text`.
                val isSelected = selectedCategoryId.value == category.id && selectedFilter.value == "Todo"
                Surface(
                    onClick = {
                        selectedCategoryId.value = category.id
                        selectedFilter.value = "Todo"
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (isSelected) Color(selectorColor) else Color.Transparent,
                        contentColor = if (isSelected) Color.White else Color.Gray,
                        focusedContainerColor = Color(loginColor),
                        focusedContentColor = Color.White,
                    )
                ) {
                    Text(category.name, modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp), fontSize = 14.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            else -> {
                // In this branch `onNovelaSelected` must be a one-argument function and
                // `selectedNovelaId` a nullable String. A null selection leaves every tab
                // unselected.
                val onCategoryClick = onNovelaSelected as (String) -> Unit
                val currentTabItem = items[index] as String
                val isTabSelected = (selectedNovelaId as String?) == currentTabItem
                // An unselected tab gets a faint translucent white background, while a selected
                // tab uses `selectorColor`.
                val bgColor = if (isTabSelected) Color(selectorColor) else Color.White.copy(alpha = 0.1f)
                // On focus the button turns white with black text, whether or not it is selected,
                // so focus hides the selected colour. The click passes the tab's own string back
                // to the caller.
                Button(
                    onClick = { onCategoryClick(currentTabItem) },
                    modifier = Modifier.height(35.dp),
                    shape = ButtonDefaults.shape(RoundedCornerShape(4.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = bgColor, contentColor = Color.White,
                        focusedContainerColor = Color.White, focusedContentColor = Color.Black,
                    )
                ) {
                    Text(text = currentTabItem, fontSize = 12.sp)
                }
            }
        }
    }
}
