/*
 * Renders Movie and Series items as focusable TV cards using Compose for TV Surfaces: a carousel
 * with two modes, a "see all" tile, a wide backdrop card and a poster card. Items arrive as Any.
 * Each view picks its title and image by type check, so any other type gets an empty title and no
 * real image. Focus changes reported by onFocusChanged switch title colours, and focused borders
 * take their colour from ThemeColors.selector(). The carousel either keeps one index in state,
 * moved by a timer and arrow keys and drawn with dots, or hands paging to a VerticalPager that
 * draws each page with VodBackdropView.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.rememberAsyncImagePainter
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one item at a time in one of two modes chosen by showIndicators; onItemClick receives the
 * list element itself, never an index.
 */
@Composable
fun CoverFlowCarousel(
    list: List<Any>,
    onItemClick: (Any) -> Unit,
    modifier: Modifier,
    scrollOnFocus: Boolean = false,
    infinite: Boolean,
    showIndicators: Boolean = false,
    initialIndex: Int = 0
) {
    // The early return also guards the next line, because coerceIn(0, -1) throws when the list is
    // empty; after it, sanitizedIndex clamps out-of-range starts, e.g. initialIndex 7 with 5 items
    // gives 4 and -2 gives 0.
    if (list.isEmpty()) return

    // Sanitize the index
    val sanitizedIndex = initialIndex.coerceIn(0, list.size - 1)


    // Static mode keeps the current item in remembered state, so a later change to initialIndex is
    // ignored once the carousel has been composed.
    if (showIndicators) {
        // --- STATIC MODE ---
        var focusedIndex by remember { mutableIntStateOf(sanitizedIndex) }
        // Set by the outer Box's focus callback; while it reports focus, the auto-advance effect
        // below is not composed.
        var isFocusedOnCarousel by remember { mutableStateOf(false) }

        // Advance to the next item while the carousel is not focused
        if (scrollOnFocus && !isFocusedOnCarousel) {
            // Keyed on focusedIndex, so every change, whether from the timer or an arrow key,
            // cancels the pending wait and starts a fresh 6-second one. The timer wraps around,
            // e.g. with 4 items index 3 becomes (3 + 1) % 4 = 0. When the condition turns false,
            // the effect leaves composition and is cancelled.
            LaunchedEffect(focusedIndex) {
                delay(6000)
                focusedIndex = (focusedIndex + 1) % list.size
            }
        }

        Box(
            modifier = modifier
                .fillMaxSize()
                .onFocusChanged { isFocusedOnCarousel = it.isFocused },
            contentAlignment = Alignment.TopStart
        ) {
            // Read once and reused for the focused border and the selected dot.
            val selector = ThemeColors.selector()
            // The content reads list[focusedIndex], so a single Surface swaps its image when the
            // index changes instead of laying out one card per item. Only a null firstBackdrop
            // falls back to streamIcon or cover here.
            Surface(
                onClick = { onItemClick(list[focusedIndex]) },
                modifier = Modifier
                    .fillMaxSize()
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown) {
                            // Only key-down events are handled. Any other key returns false so it
                            // continues through normal handling, which includes the Surface's own
                            // click for the select key.
                            when (event.key) {
                                // Unlike the timer, arrow keys clamp rather than wrap: on the last
                                // of 4 items, index 3 stays 3. The event is still consumed by
                                // returning true, so a press at either end does not move focus out
                                // of the carousel.
                                Key.DirectionRight -> {
                                    focusedIndex = (focusedIndex + 1).coerceAtMost(list.lastIndex)
                                    true
                                }
                                // Clamps at 0 and consumes the key in the same way as the right
                                // arrow.
                                Key.DirectionLeft -> {
                                    focusedIndex = (focusedIndex - 1).coerceAtLeast(0)
                                    true
                                }
                                else -> false
                            }
                        } else false
                    },
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1.02f),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(
                        BorderStroke(4.dp, androidx.compose.ui.graphics.Color(selector)),
                        shape = RoundedCornerShape(12.dp),
                    ),
                ),
                content = {
                    val item = list[focusedIndex]
                    val title = when (item) {
                        is Movie -> item.name
                        is Series -> item.name
                        else -> ""
                    }
                    val backdrop = when (item) {
                        is Movie -> item.firstBackdrop ?: item.streamIcon
                        is Series -> item.firstBackdrop ?: item.cover
                        else -> null
                    }
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = backdrop,
                            error = painterResource(id = android.R.drawable.ic_menu_gallery),
                            placeholder = painterResource(id = android.R.drawable.ic_menu_gallery)
                        ),
                        contentDescription = title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            )

            // Indicators at the bottom
            Row(
                modifier = Modifier
.align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Draws one dot per item. size() sets both sides and RoundedCornerShape(50) is a
                // 50 percent radius, so each dot is a circle that animates from 6dp to 10dp when
                // it becomes the selected one.
                repeat(list.size) { index ->
                    val isSelected = index == focusedIndex
                    val width by animateDpAsState(if (isSelected) 10.dp else 6.dp)
                    val color = if (isSelected) androidx.compose.ui.graphics.Color(selector) else androidx.compose.ui.graphics.Color.White.copy(alpha = 0.4f)
                    Box(
                        modifier = Modifier
                            .size(width)
                            .background(color, RoundedCornerShape(50))
                    )
                }
            }
        }
    } else {
        // --- SLIDESHOW MODE ---
        val pageCount = if (infinite) 10000 else list.size
        // The infinite pager fakes looping with 10000 pages and starts near the middle, on a page
        // whose remainder equals the wanted index. Example with 3 items and index 1: midPoint
        // 5000, 5000 % 3 = 2, so 5000 - 2 + 1 = 4999, and 4999 % 3 = 1.
        val actualInitialPosition = if (infinite) {
            val midPoint = pageCount / 2
            midPoint - (midPoint % list.size) + sanitizedIndex
        } else {
            sanitizedIndex
        }
        
        // pageCount and initialPage are only applied when the state is first remembered.
        val pagerState = rememberPagerState(
            pageCount = { pageCount },
            initialPage = actualInitialPosition
        )
        
        // Scrolls launched in this scope are not tied to the LaunchedEffect below. A scroll
        // already under way therefore keeps running when that effect restarts on a page change.
        val coroutineScope = rememberCoroutineScope()

        // The height is fixed at 380dp, and each page gets the box's measured maxWidth and
        // maxHeight, so every backdrop fills the pager area.
        BoxWithConstraints(modifier = modifier.fillMaxWidth().height(380.dp), contentAlignment = Alignment.Center) {
            // Auto-scroll backdrops every 6 seconds
            LaunchedEffect(pagerState.currentPage) {
                // The surrounding effect is keyed on currentPage, so each page change, whether
                // automatic or by the user, cancels this loop and restarts the 6-second wait from
                // the new page.
                while (true) {
                    delay(6000)
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }

            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { pageIndex ->
                val actualIndex = pageIndex % list.size
                // The virtual page is mapped back to a list element by modulo, e.g. page 4999 with
                // 3 items shows list[1]. The click handler passes that same element.
                VodBackdropView(
                    item = list[actualIndex],
                    onClick = { onItemClick(list[actualIndex]) },
                    showTitle = true,
                    width = maxWidth,
                    height = maxHeight
                )
            }
        }
    }
}

/**
 * Draws a fixed-size tile with centred text that leads to a full listing. Its translucent white
 * fill brightens from 0.1 to 0.2 alpha on focus.
 */
@JvmName("seeMoreView")
@Composable
fun SeeMoreView(
    onClick: () -> Unit,
    modifier: Modifier,
    width: Dp,
    height: Dp,
    cornerRadius: Dp
) {
    // The caller's modifier comes first and the fixed width and height are chained after it.
    Surface(
        onClick = onClick,
        modifier = modifier.then(Modifier.width(width).height(height)),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(cornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.1f),
            focusedContainerColor = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.2f)
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                BorderStroke(3.dp, androidx.compose.ui.graphics.Color(ThemeColors.selector())),
                shape = RoundedCornerShape(cornerRadius)
            )
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The line break in the string stacks the label on two centred lines.
                Text(
                    text = "SEE\nALL",
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            }
        }
    )
}

/**
 * Draws a wide card for a Movie or Series, with an optional one-line title under the image. The
 * title turns white while the card has focus.
 */
@Composable
fun VodBackdropView(
    item: Any,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean,
    width: Dp,
    height: Dp
) {
    // Only Movie and Series have a title. Other items get an empty title, which also serves as the
    // image's content description.
    val title = when (item) {
        is Movie -> item.name
        is Series -> item.name
        else -> ""
    }
    
    // Prefer a non-blank backdrop, otherwise fall back to the poster image
    val backdropUrl = when (item) {
        is Movie -> item.firstBackdrop?.takeIf { it.isNotBlank() } ?: item.streamIcon
        is Series -> item.firstBackdrop?.takeIf { it.isNotBlank() } ?: item.cover
        else -> null
    }

    // Used only to colour the title. The Surface scales and draws its border on focus by itself.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.then(Modifier.width(width)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width and height are applied to the Surface, so the title sits below the card and adds
        // to the total height rather than taking space from the image.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .width(width)
                .height(height)
                .onFocusChanged { 
                    isFocused = it.isFocused
                },
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(4.dp)),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    BorderStroke(3.dp, androidx.compose.ui.graphics.Color(ThemeColors.selector())),
                    shape = RoundedCornerShape(4.dp)
                )
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
            content = {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = backdropUrl,
                        error = painterResource(id = android.R.drawable.ic_menu_gallery),
                        placeholder = painterResource(id = android.R.drawable.ic_menu_gallery)
                    ),
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        )
        // The Column is exactly as wide as the card, so long titles are cut off with an ellipsis
        // at the card's width after a 12dp gap.
        if (showTitle) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title ?: "",
                color = if (isFocused) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a portrait card that defaults to 150 by 225 dp, a 2:3 shape. It can add a fading play
 * overlay and a small title on focus.
 */
@JvmName("vodPosterView")
@Composable
fun VodPosterView(
    item: Any,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
    showTitle: Boolean = false,
    width: Dp = 150.dp,
    height: Dp = 225.dp
) {
    // Resolves the title by type, as the backdrop card does; other types get an empty string.
    val title = when (item) {
        is Movie -> item.name
        is Series -> item.name
        else -> ""
    }
    
    // Posters always use streamIcon or cover and never look at backdrops. Unknown item types give
    // an empty string here rather than null.
    val imageUrl = when (item) {
        is Movie -> item.streamIcon
        is Series -> item.cover
        else -> ""
    }

    // Drives both the play overlay's visibility and the title colour.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.then(Modifier.width(width)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses a thinner 2dp border and a 5dp corner, compared with the backdrop card's 3dp border
        // and 4dp corner.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .width(width)
                .height(height)
                .onFocusChanged { 
                    isFocused = it.isFocused
                },
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(5.dp)),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    BorderStroke(2.dp, androidx.compose.ui.graphics.Color(ThemeColors.selector())),
                    shape = RoundedCornerShape(5.dp)
                )
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
            content = {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Crop scaling fills the whole card, cutting the edges of images whose
                    // proportions differ from the card's.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = imageUrl,
                            error = painterResource(id = android.R.drawable.ic_menu_gallery),
                            placeholder = painterResource(id = android.R.drawable.ic_menu_gallery)
                        ),
                        contentDescription = title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    
                    // When the label is shown, show a center overlay icon on focus
                    if (showLabel) {
                        // Composed only when showLabel is set. It fades the overlay in when the
                        // card gains focus and out when it loses it.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = isFocused,
                            enter = androidx.compose.animation.fadeIn(),
                            exit = androidx.compose.animation.fadeOut(),
                            modifier = Modifier.align(Alignment.Center)
                        ) {
                            // The dark circle at 0.6 alpha keeps the white play glyph readable
                            // over bright posters.
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.6f), shape = androidx.compose.foundation.shape.CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // The glyph is drawn as text, so it needs no icon resource.
                                Text(
                                    text = "▶",
                                    color = androidx.compose.ui.graphics.Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
        )
        // The title needs both flags. Setting showTitle without showLabel shows no text under the
        // poster.
        if (showLabel && showTitle) {
            // A 7dp gap and 4dp side padding keep the 11sp title clear of the card's focused scale
            // and border.
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = title ?: "",
                modifier = Modifier.padding(horizontal = 4.dp),
                color = if (isFocused) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Gray,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
