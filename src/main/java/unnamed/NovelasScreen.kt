/*
 * Shows a TV browsing screen limited to drama and soap-opera content, taken from the view model's
 * movie and series catalogues. Category names are matched against fixed keywords, and the movies
 * and series in the matching categories are gathered into one pool. A sidebar of fixed tabs and
 * matched categories, together with a search field, sets three state values: selectedTab,
 * selectedCategoryId and searchQuery. A single remembered computation turns the pool and these
 * values into filteredItems, which a five-column poster grid renders. Choosing a poster passes the
 * movie or the series to onItemClick, with the other argument null.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

@Composable
fun NovelasScreen(vm: PlayerViewModel, onBack: () -> Unit, onItemClick: (Movie?, Series?) -> Unit) {
    // Each catalogue flow is collected as Compose state, so any emission recomposes the screen and
    // can rerun the remembered filters below.
    val moviesByCategory by vm.moviesByCategory.collectAsState()
    val seriesByCategory by vm.seriesByCategory.collectAsState()
    val movieCategories by vm.movieCategories.collectAsState()
    val seriesCategories by vm.seriesCategories.collectAsState()
    val favoriteIds by vm.favoriteIds.collectAsState()
    val recentMovieIds by vm.recentMovieIds.collectAsState()
    val recentSeriesIds by vm.recentSeriesIds.collectAsState()

    // Matching is a substring test on the lowercased category name, so "Telenovelas Turcas"
    // becomes "telenovelas turcas", which contains "novela", and is kept; any name containing
    // "tele" or "drama" also matches.
    val keywords = listOf("novela", "novelas", "dorama", "doramas", "turcas", "tele", "drama")
    
    // Recomputed only when movieCategories changes; a null category list gives an empty list, not
    // a crash.
    val novelCategories = remember(movieCategories) {
        movieCategories?.filter { cat ->
            keywords.any { cat.name.lowercase().contains(it) }
        } ?: emptyList()
    }
    val novelSeriesCategories = remember(seriesCategories) {
        seriesCategories?.filter { cat ->
            keywords.any { cat.name.lowercase().contains(it) }
        } ?: emptyList()
    }
    
    // Movie and series categories with the same name collapse to the first one seen, which is the
    // movie entry, and are sorted alphabetically for the sidebar. Content for such a category is
    // still looked up by name in both maps, so it shows both kinds.
    val categories = remember(novelCategories, novelSeriesCategories) {
        (novelCategories + novelSeriesCategories).distinctBy { it.name }.sortedBy { it.name }
    }

    // A selected category is tracked by id, while selectedTab holds either a fixed tab label or
    // the category's name, which is what highlights it in the sidebar.
    var selectedCategoryId by remember { mutableStateOf<String?>(null) }
    var searchQuery by remember { mutableStateOf("") }
    var selectedTab by remember { mutableStateOf("Todo") }
    
    val gridState = rememberLazyGridState()

    // Keyed on Unit, so both catalogues are requested once when the screen enters composition and
    // not again on recomposition.
    LaunchedEffect(Unit) {
        vm.loadCategoryContent("MOVIE")
        vm.loadCategoryContent("SERIES")
    }

    // The when below is checked in order: the Favoritos and Recientes tabs win over everything,
    // then a non-empty search over the whole pool, then a selected category, then the whole pool.
    // Choosing a category sets selectedTab to its name, so neither of the first two branches
    // matches it.
    val filteredItems = remember(moviesByCategory, seriesByCategory, selectedCategoryId, searchQuery, selectedTab, favoriteIds, recentMovieIds, recentSeriesIds, categories) {
        // Only map entries whose key equals a matched category name are kept, and their lists are
        // flattened into one list of movies.
        val moviesToCheck = moviesByCategory?.filterKeys { key -> novelCategories.any { it.name == key } }?.values?.flatten() ?: emptyList()
        val seriesToCheck = seriesByCategory?.filterKeys { key -> novelSeriesCategories.any { it.name == key } }?.values?.flatten() ?: emptyList()
        
        val allItems = moviesToCheck + seriesToCheck

        var baseSource: List<Any> = when {
            selectedTab == "Favoritos" -> {
                allItems.filter { item ->
                     val id = when(item) {
                        is Movie -> item.streamId
                        is Series -> item.seriesId
                        else -> null
                    }
                    // Favourites are compared by the raw streamId or seriesId, not by a string
                    // form, so favoriteIds must hold ids of that same type.
                    favoriteIds?.contains(id) == true
                }
            }
            // Recent ids are stored as strings, so the ids are converted before the lookup. An
            // item is kept if its id appears in either recent list, whatever its own type.
            selectedTab == "Recientes" -> {
                allItems.filter { item ->
                     val idStr = when(item) {
                        is Movie -> item.streamId?.toString()
                        is Series -> item.seriesId?.toString()
                        else -> null
                    }
                    idStr != null && (recentMovieIds?.contains(idStr) == true || recentSeriesIds?.contains(idStr) == true)
                }.sortedWith(compareBy { item ->
                    val idStr = if (item is Movie) item.streamId.toString() else (item as Series).seriesId.toString()
                    // Items are ordered by position in the recent lists, so earlier entries come
                    // first. For example, with recentMovieIds ["7","3"], movie 3 gets key 1 and
                    // sorts after movie 7, which gets key 0. The series list is used only when the
                    // id is not among the movies.
                    val mIdx = recentMovieIds?.indexOf(idStr) ?: -1
                    val sIdx = recentSeriesIds?.indexOf(idStr) ?: -1
                    if (mIdx != -1) mIdx else sIdx
                })
            }
            // While a query is typed, the category selection is ignored and the whole pool is
            // searched.
            searchQuery.isNotEmpty() -> allItems
            selectedCategoryId != null -> {
                // The id is turned back into a name because both content maps are keyed by
                // category name; an id not found in categories gives an empty list.
                val catName = categories.find { it.id == selectedCategoryId }?.name
                (catName?.let { moviesByCategory?.get(it) } ?: emptyList()) + (catName?.let { seriesByCategory?.get(it) } ?: emptyList())
            }
            else -> allItems
        }

        // The name filter applies after every branch, so search also narrows Favoritos, Recientes
        // and category results. It is a case-insensitive substring match, and an item without a
        // name is dropped whenever a query is present.
        baseSource.filter { item ->
             val name = when(item) {
                 is Movie -> item.name
                 is Series -> item.name
                 else -> null
             }
             if (searchQuery.isNotEmpty()) {
                 name != null && name.lowercase().contains(searchQuery.lowercase())
             } else true
        }.distinctBy {
            // Prefixing the key with the type keeps a movie and a series that share a number:
            // movie 12 becomes "m_12" and series 12 becomes "s_12". Only true repeats, such as a
            // title listed under two matched categories, are removed, and the first copy is kept.
            when(it) {
                is Movie -> "m_${it.streamId}"
                is Series -> "s_${it.seriesId}"
                else -> it.toString()
            }
        }
    }

    val searchFocusRequester = remember { FocusRequester() }
    val gridFocusRequester = remember { FocusRequester() }

    // Back is routed to onBack instead of the default back handling.
    BackHandler {
        onBack()
    }
    
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF121212))) {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
            // SIDEBAR
            Column(
                modifier = Modifier
                        .width(220.dp)
                        .fillMaxHeight()
                        .padding(start = 24.dp, top = 24.dp, end = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Sidebar header with the logo and a fixed version label.
                Row(verticalAlignment = Alignment.CenterVertically) {
                     Image(painter = painterResource(id = R.drawable.logo), contentDescription = "Logo", modifier = Modifier.height(30.dp))
                     Spacer(modifier = Modifier.width(12.dp))
                     Text(text = "3.0.5", color = Color.LightGray, fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.height(24.dp))
                
                val tabs = listOf("Todo", "Recientes", "Favoritos")
                
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(tabs) { tab ->
                         CategoryTab(
                             name = tab,
                             isSelected = selectedTab == tab,
                             onClick = { 
                                 selectedTab = tab
                                 if (tab != "Favoritos" && tab != "Recientes") {
                                      selectedCategoryId = null
                                 }
                             }
                         )
                    }
                    
                    // Labels are shown in upper case, but selection compares against the original
                    // name stored in selectedTab.
                    items(categories) { category ->
                         val isSel = selectedTab == category.name
                         CategoryTab(
                             name = category.name.uppercase(),
                             isSelected = isSel,
                             onClick = { 
                                 selectedTab = category.name
                                 selectedCategoryId = category.id 
                             }
                         )
                    }
                }
            }

            // MAIN CONTENT
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 0.dp, top = 24.dp, end = 24.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Top Bar
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The pill-shaped surface takes focus from D-pad navigation, and clicking it
                    // moves focus into the text field so the user can type.
                    Surface(
                        onClick = { searchFocusRequester.requestFocus() },
                        modifier = Modifier.width(400.dp).height(44.dp),
                        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(24.dp)),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = Color.White.copy(alpha = 0.15f),
                            focusedContainerColor = Color.White.copy(alpha = 0.25f)
                        )
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically, 
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()
                        ) {
                            Icon(Icons.Default.Search, null, tint = Color.LightGray, modifier = Modifier.size(20.dp))
                            Spacer(modifier = Modifier.width(8.dp))
                            // Each keystroke updates searchQuery, which is a key of the
                            // filteredItems computation, so the grid refilters as the user types.
                            BasicTextField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                singleLine = true,
                                textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                                modifier = Modifier.weight(1f).focusRequester(searchFocusRequester),
                                decorationBox = { innerTextField ->
                                    if (searchQuery.isEmpty()) {
                                        Text(text = "Buscar...", color = Color.White, fontSize = 14.sp)
                                    }
                                    innerTextField()
                                }
                            )
                        }
                    }
                }
                
                Spacer(modifier = Modifier.height(32.dp))

                // Shown when no item survives the filters, including while the catalogues are
                // still loading.
                if (filteredItems.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("No se encontr\u00f3 contenido", color = Color.White, fontSize = 16.sp)
                    }
                } else {
                    // Grid - fixed columns for vertical posters
                    val columns = 5
                    
                    // Fixed height for the vertical poster tiles
                    val cardHeight = 300.dp

                    // Adjust horizontal spacing
                    val hSpacing = 16.dp
                    
                    // The grid keeps its remembered scroll state across recompositions, so
                    // refiltering does not recreate that state.
                    LazyVerticalGrid(
                        state = gridState,
                        columns = GridCells.Fixed(columns),
                        contentPadding = PaddingValues(bottom = 32.dp),
                        horizontalArrangement = Arrangement.spacedBy(hSpacing),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        modifier = Modifier.fillMaxSize().focusRequester(gridFocusRequester)
                    ) {
                        // Items other than Movie or Series reach the else branch and render
                        // nothing, taking no grid slot content.
                        items(filteredItems) { item ->
                            when (item) {
                                is Movie -> {
                                    // Per-cell focus state lets the card show its focused look; it
                                    // is remembered inside the item scope, so each cell keeps its
                                    // own value.
                                    val isSelected = remember { mutableStateOf(false) }
                                    MovieCard(
                                        movie = item,
                                        isSelected = isSelected.value,
                                        height = cardHeight,
                                        modifier = Modifier.onFocusChanged { isSelected.value = it.isFocused }.clickable { onItemClick(item, null) }
                                    )
                                }
                                is Series -> {
                                    val isSelected = remember { mutableStateOf(false) }
                                    // A height of 300.dp at an aspect ratio of 0.7 makes each
                                    // series poster 210.dp wide, and focus enlarges it by 5
                                    // percent.
                                    Card(
                                        onClick = { onItemClick(null, item) },
                                        colors = CardDefaults.colors(containerColor = Color.Transparent, focusedContainerColor = Color.Transparent),
                                        scale = CardDefaults.scale(focusedScale = 1.05f),
                                        modifier = Modifier.height(cardHeight).aspectRatio(0.7f).onFocusChanged { isSelected.value = it.isFocused }
                                    ) {
                                        Box {
                                            AsyncImage(model = item.cover, contentDescription = item.name, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(Color(0xFF1E293B)), contentScale = ContentScale.Crop)
                                            // The title overlay appears only while this poster has
                                            // focus.
                                            if (isSelected.value) {
                                                // The overlay dims the whole poster, then draws a
                                                // transparent-to-black gradient beneath its
                                                // content.
                                                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).drawWithContent { drawRect(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))); drawContent() }.padding(4.dp), contentAlignment = Alignment.BottomCenter) {
                                                    // Long titles are cut to three centered lines with
                                                    // an ellipsis, and the shadow keeps the white text
                                                    // readable over light cover art.
                                                    Text(text = item.name.orEmpty(), color = Color.White, fontSize = 11.sp, maxLines = 3, overflow = TextOverflow.Ellipsis, lineHeight = 13.sp, textAlign = TextAlign.Center, style = TextStyle(shadow = Shadow(color = Color.Black, blurRadius = 6f)), modifier = Modifier.padding(bottom = 8.dp))
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
