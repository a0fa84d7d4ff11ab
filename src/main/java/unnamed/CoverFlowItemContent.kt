/*
 * Renders one cover-flow pager page for a Movie or Series: it picks the id, title, subtitle and
 * image URL by the item's type, and scales the card by its distance from the pager's current
 * position. Focusing a card animates the pager to that page, and clicking passes the item's id to
 * onItemClick only when one was found.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PagerScope.CoverFlowItemContent(
    page: Int,
    items: List<Any>,
    pagerState: PagerState,
    itemWidth: Float,
    itemHeight: Float,
    scope: CoroutineScope,
    onItemClick: (Int?) -> Unit
) {
    // The modulo wraps the page index onto the list, so page 7 with 5 items shows item 2 and the
    // pager can have more pages than items.
    val item = items[page % items.size]
    // Items that are neither Movie nor Series get a null id, so clicking them does nothing.
    val itemId = when (item) {
        is Movie -> item.streamId
        is Series -> item.seriesId
        else -> null
    }
    
    val name = when (item) {
        is Movie -> item.name
        is Series -> item.name
        else -> ""
    }
    
    val subtitle = when (item) {
        is Movie -> item.genre ?: ""
        is Series -> item.plot ?: ""
        else -> ""
    }
    
    // Usamos backdrop si existe, sino el ícono original
    val backdrop = when (item) {
        is Movie -> item.firstBackdrop
        is Series -> item.firstBackdrop
        else -> null
    }
    
    val poster = when (item) {
        is Movie -> item.streamIcon
        is Series -> item.cover
        else -> null
    }
    
    // A null or blank backdrop falls back to the poster, which may itself be null.
    val imageUrl = if (!backdrop.isNullOrBlank()) backdrop else poster

    // Signed distance in pages from the pager's live position, e.g. currentPage 3 with fraction
    // 0.25 and page 4 gives -0.75, so absOffset is 0.75.
    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
    val absOffset = kotlin.math.abs(pageOffset)
    
    // Scale grows linearly from 0.85 at one or more pages away to 1 when centered; for absOffset
    // 0.75 it is 0.85 + 0.15 × 0.25 = 0.8875.
    val scale = lerp(
        start = 0.85f, 
        stop = 1f, 
        fraction = 1f - absOffset.coerceIn(0f, 1f)
    )

    // Cards within half a page of center get z-index 10, so the centered card draws above
    // neighbours that overlap it.
    Surface(
        onClick = { itemId?.let { onItemClick(it) } },
        modifier = Modifier
            .width(itemWidth.dp)
            .height(itemHeight.dp)
            .padding(4.dp)
            .onFocusChanged {
                // Al cambiar el foco, se centra el flow en este ítem
                if (it.isFocused) scope.launch {
                    // Only gaining focus scrolls, not attaching or losing it.
                    pagerState.animateScrollToPage(page)
                }
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .zIndex(if (absOffset < 0.5f) 10f else 0f),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(3.dp, Color(ThemeColors.selector())),
                shape = RoundedCornerShape(12.dp)
            )
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.03f)
    ) {
        CoverFlowItemArtwork(imageUrl, name, subtitle, absOffset)
    }
}
