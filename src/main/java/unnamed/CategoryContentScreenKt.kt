/*
 * Renders a TV catalogue screen for either movies or series: a sidebar of filter labels, a search
 * field and a seven-column grid of titles that reports clicks through onItemClick. Catalogue data
 * comes from the ContentStore maps, while visible categories, favourites, recents and the saved
 * scroll index come from flows on the PlayerViewModel. Everything shown in the grid is derived in
 * one remembered computation from the selected filter, the search text and the selected category.
 * On entry the screen asks the view model to load the catalogue and reports each selected category
 * back to it.
 */
@file:JvmName("CategoryContentScreenKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

/**
 * isMovies picks every source at once, both the content map and the view model flows, so a single
 * screen never mixes movies and series.
 */
@Composable
fun CategoryContentScreen(
    repo: PlayerViewModel,
    initialCategoryId: String,
    isMovies: Boolean,
    onBack: () -> Unit,
    onItemClick: (Any) -> Unit
) {
    // On obtient le mapa de datos directamente del repositorio.
    val moviesByCategory by ContentStore.moviesByCategory.collectAsState()
    val seriesByCategory by ContentStore.seriesByCategory.collectAsState()
    
    // Keys are category names, not ids, which is why the category branch below looks it up by
    // selectedCategory.name.
    val contentMap: Map<String, List<Any>> = if (isMovies) moviesByCategory else seriesByCategory
    val categories by (if (isMovies) repo.visibleMovieCategories else repo.visibleSeriesCategories).collectAsState()

    val favoriteIds by repo.favoriteIds.collectAsState()
    // Recent ids are held as strings and are matched against the string form of streamId or
    // seriesId below.
    val recentIds by (if (isMovies) repo.recentMovieIds else repo.recentSeriesIds).collectAsState()
    val initialScrollIndex by (if (isMovies) repo.movieScrollIndex else repo.seriesScrollIndex).collectAsState()
    
    // The filter state stores these resolved label strings, so filters are matched by comparing
    // localized text.
    val labelTodo = stringResource(R.string.filter_all)
    val labelFavoritos = stringResource(R.string.filter_favorites)
    val labelRecientes = stringResource(R.string.filter_latest)
    val labelEmision = stringResource(R.string.filter_recent)
    // Seeded from initialCategoryId only on first composition. Later changes to initialCategoryId are
    // ignored, and the value is a category id that is matched against it.id.
    var selectedCategoryId by remember { mutableStateOf(initialCategoryId) }
    var searchQuery by remember { mutableStateOf("") }
    // Starts on the all-items label, so the first composition takes the category branch of the
    // filter logic.
    var selectedFilter by remember { mutableStateOf(labelTodo) }
    // Created at the top, and the saved position is applied later by the LaunchedEffect that calls
    // scrollToItem.
    val scrollState = rememberLazyGridState(0, 0)
    val searchFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }


    // Null when the id is not among the visible categories, which leaves the category lookup below
    // with no name to match.
    val selectedCategory = categories.find { it.id == selectedCategoryId }

    // Keyed on Unit, so the load runs once when the screen enters composition and not again on
    // recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) { repo.loadCatalogue(isMovies) }

    // Runs on first composition with the seeded id and again each time selectedCategoryId changes.
    LaunchedEffect(selectedCategoryId) {
        repo.selectCategory(isMovies, selectedCategoryId)
    }

    // Recomputed only when one of these keys changes, and each key feeds one of the branches
    // below.
    val filteredItems = remember(selectedCategoryId, selectedCategory, searchQuery, contentMap, selectedFilter, favoriteIds, recentIds) {
        // Items that sit in several categories appear more than once here, and the distinctBy at
        // the end removes those duplicates.
        val allItems = contentMap.values.flatten()

        val rawList = when {
            // Compares the raw ids against favoriteIds. An item of another type, or one with a
            // null id, is dropped.
            selectedFilter == labelFavoritos -> {
                allItems.filter { item ->
                    val id = if (item is Movie) item.streamId else if (item is Series) item.seriesId else null
                    id != null && favoriteIds.contains(id)
                }
            }
            // Either label selects recents. The result follows the order of recentIds, not
            // catalogue order, and ids with no matching item are skipped.
            selectedFilter == labelRecientes || selectedFilter == labelEmision -> {
                // Recuperar objetos originales para mantener orden y datos
                recentIds.mapNotNull { id ->
                    allItems.find { item ->
                        val itemId = if (item is Movie) item.streamId?.toString() else if (item is Series) item.seriesId?.toString() else null
                        itemId == id
                    }
                }
            }
            else -> {
                // A non-empty query searches the whole catalogue and ignores the selected
                // category.
                if (searchQuery.isNotEmpty()) {
                    // Si hay búsqueda de texto, buscamos ÚNICAMENTE en todo el catálogo
                    allItems
                } else {
                    // Si no hay búsqueda, filtramos por el nombre de la categoría seleccionada
                    val categoryName = selectedCategory?.name.orEmpty()
                    // If the name is present in the map, its list is used as is.
                    val itemsFromMap = contentMap[categoryName]
                    
                    // Sin entrada en el mapa: lista vacía, salvo para la categoría inicial o sin categoría
                    itemsFromMap
                        ?: if (selectedCategoryId != initialCategoryId && selectedCategoryId != "" && selectedCategoryId != "0") emptyList()
                        else allItems
                }
            }
        }

        // The query is applied after every branch, so favourites and recents are narrowed by it
        // too.
        rawList.filter { item ->
            if (searchQuery.isEmpty()) true 
            else {
                val name = (item as? Movie)?.name ?: (item as? Series)?.name
                // Case-insensitive substring match: the query "mat" matches a title like "The
                // Matrix". While a query is set, an item with no name is excluded.
                name?.lowercase()?.contains(searchQuery.lowercase()) ?: false
            }
        }.distinctBy { item ->
            when (item) {
                is Movie -> item.streamId
                is Series -> item.seriesId
                else -> item
            }
        }
    }

    // Restore the saved scroll position
    LaunchedEffect(filteredItems, initialScrollIndex) {
        // Reapplies the saved index whenever the list or the index changes, so changing the filter
        // or query jumps back to the saved position rather than to the top.
        scrollState.scrollToItem(initialScrollIndex)
    }

    // Back is always passed to onBack, so this screen never uses the default back behaviour.
    BackHandler(onBack = {
        onBack()
    })

    Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.fillMaxSize()) {
            // SIDEBAR
            Column(
                modifier = Modifier.width(165.dp).fillMaxHeight().padding(start = 18.dp, top = 18.dp, end = 12.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Image(painter = painterResource(R.drawable.logo), contentDescription = "Logo", modifier = Modifier.height(22.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(text = "3.0.5", color = Color.LightGray, fontSize = 11.sp)
                }
                Spacer(Modifier.height(18.dp))
                // The sidebar offers three labels, and picking one only replaces selectedFilter,
                // which recomputes filteredItems.
                val filters = listOf(labelTodo, labelRecientes, labelFavoritos)
                LazyColumn(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    items(filters) { filter ->
                        Surface(onClick = { selectedFilter = filter }) { Text(text = filter) }
                    }
                }
            }

            // CONTENIDO
            Column(modifier = Modifier.weight(1f).fillMaxHeight().padding(top = 18.dp, end = 18.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // The surface takes D-pad focus and clicking it moves focus into the text
                    // field inside it.
                    Surface(
                        onClick = { searchFocusRequester.requestFocus() },
                        modifier = Modifier.width(300.dp).height(33.dp),
                        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(24.dp)),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = Color.White.copy(alpha = 0.15f),
                            focusedContainerColor = Color.White.copy(alpha = 0.25f)
                        )
                    ) {
                        // Every keystroke updates searchQuery, which is a key of filteredItems, so
                        // the grid refilters as the user types.
                        BasicTextField(
                            value = searchQuery,
                            onValueChange = { searchQuery = it },
                            modifier = Modifier.focusRequester(searchFocusRequester)
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))

                // While the list is empty the grid is not composed, so contentFocusRequester is
                // attached to nothing.
                if (filteredItems.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(R.string.no_content), color = Color.White, fontSize = 16.sp)
                    }
                } else {

                    LazyVerticalGrid(
                        columns = GridCells.Fixed(7),
                        modifier = Modifier
                            .fillMaxSize()
                            .focusRequester(contentFocusRequester),
                        state = scrollState,
                        contentPadding = PaddingValues(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // No item key is given, so cells are identified by their position in
                        // filteredItems.
                        items(filteredItems) { item ->
                            Surface(onClick = { onItemClick(item) }) {
                                // Shows an empty label for any item that is neither a Movie nor a
                                // Series.
                                Text(text = ((item as? Movie)?.name ?: (item as? Series)?.name).orEmpty())
                            }
                        }
                    }
                }
            }
        }
    }
}
