/*
 * Draws a search bar that fills its Box: a rounded square in the theme's danger color holding a
 * white search icon, then a single-line text field bound to queryState. The field takes focus
 * through focusRequester, and its edits go to a remembered FocusStateHandler. The three branches
 * build the same layout and differ only in sizes and in the numbers passed to FocusStateHandler
 * and ScreenSlotLambda.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon

// Search bar content: 0 = category screen, 1 = kids screen, otherwise the novelas screen.
class SurfaceContentLambda(
    val focusRequester: FocusRequester,
    val queryState: MutableState<String>,
    val screenIndex: Int
) : BoxContent {
    /**
     * The Row fills the caller's Box, so the caller's Box sets the bar's size.
     */
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // This value is read once before the branch and passed to Color(...) in every branch, so
        // all three screens share the danger color.
        val dangerColor = ThemeColors.danger()
        when (screenIndex) {
            0 -> {
                Row(
                    Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A 33 dp square with 8 dp corners keeps visible straight edges, unlike the
                    // circles on the other screens.
                    Box(
                        Modifier.size(33.dp).background(
                            Color(dangerColor),
                            RoundedCornerShape(8f.dp)
                        ), contentAlignment = Alignment.Center
                    ) {
                        // A null contentDescription means accessibility services do not announce
                        // the icon.
                        Icon(Icons.Default.Search, null, Modifier.size(16.dp), Color.White)
                    }
                    // weight(1f) gives the field all the Row width left after the icon box.
                    // remember has no keys, so the FocusStateHandler built on first composition is
                    // reused on every recomposition. It is rebuilt only when screenIndex changes,
                    // because that moves composition to another branch.
                    BasicTextField(
                        value = queryState.value,
                        onValueChange = remember { FocusStateHandler(queryState, 4) },
                        modifier = Modifier.weight(1f).padding(
                            horizontal = 12.dp
                        ).focusRequester(focusRequester),
                        singleLine = true,
                        textStyle = TextStyle(Color.White, 11.sp),
                        decorationBox = ScreenSlotLambda(
                            queryState,
                            0
                        ) as @Composable (@Composable () -> Unit) -> Unit
                    )
                }
            }

            // A 24 dp corner radius is more than half of 44 dp (22 dp), so Compose clamps the
            // corners and the box draws as a circle.
            1 -> {
                Row(
                    Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        Modifier.size(44.dp).background(
                            Color(dangerColor),
                            RoundedCornerShape(24f.dp)
                        ), contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Default.Search, null, Modifier.size(20.dp), Color.White)
                    }
                    // This field matches screen 0's field except for handler number 14, 14 sp
                    // text, 16 dp padding and decoration index 1.
                    BasicTextField(
                        value = queryState.value,
                        onValueChange = remember { FocusStateHandler(queryState, 14) },
                        modifier = Modifier.weight(1f).padding(
                            horizontal = 16.dp
                        ).focusRequester(focusRequester),
                        singleLine = true,
                        textStyle = TextStyle(Color.White, 14.sp),
                        decorationBox = ScreenSlotLambda(
                            queryState,
                            1
                        ) as @Composable (@Composable () -> Unit) -> Unit
                    )
                }
            }

            else -> {
                // Index 2 and every other value, negatives included, fall through to this layout.
                Row(
                    Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        Modifier.size(44.dp).background(
                            Color(dangerColor),
                            RoundedCornerShape(24f.dp)
                        ), contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Default.Search, null, Modifier.size(20.dp), Color.White)
                    }
                    // This field matches the one above except for handler number 18 and decoration
                    // index 2.
                    BasicTextField(
                        value = queryState.value,
                        onValueChange = remember { FocusStateHandler(queryState, 18) },
                        modifier = Modifier.weight(1f).padding(
                            horizontal = 16.dp
                        ).focusRequester(focusRequester),
                        singleLine = true,
                        textStyle = TextStyle(Color.White, 14.sp),
                        decorationBox = ScreenSlotLambda(
                            queryState,
                            2
                        ) as @Composable (@Composable () -> Unit) -> Unit
                    )
                }
            }
        }
    }
}
