/*
 * Shows a six-column poster grid of the movies and series whose category name contains any of the
 * keyword substrings, with a search field above it. Category lists and per-category content come
 * from the view model's state flows, and a one-time effect asks it to load both movie and series
 * content. The item list is recomputed whenever any of those flows or the query changes. A poster
 * click passes the item as a Movie or as a Series, with the other argument null.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

/**
 * The ANIMADOS section: the movies and series of the animated / kids categories, found by name as
 * NovelasScreen finds the novelas, with a search box over them. Back goes to [onBack], a poster to
 * [onItemClick] (its detail).
 */
@Composable
fun KidsScreen(vm: PlayerViewModel, onBack: () -> Unit, onItemClick: (Movie?, Series?) -> Unit) {
    val moviesByCategory by vm.moviesByCategory.collectAsState()
    val seriesByCategory by vm.seriesByCategory.collectAsState()
    val movieCategories by vm.movieCategories.collectAsState()
    val seriesCategories by vm.seriesCategories.collectAsState()

    // A lowercase substring test on the category name, as in NovelasScreen.
    val keywords = listOf("animad", "kids", "infantil", "anime", "animaci", "niños")
    val queryState = remember { mutableStateOf("") }
    val searchFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so both loads are requested once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.loadCategoryContent("MOVIE")
        vm.loadCategoryContent("SERIES")
    }

    // Both maps are filed by category name. Items are kept once, in category order, and the search
    // is a case-insensitive substring test on the name.
    val items = remember(moviesByCategory, seriesByCategory, movieCategories, seriesCategories, queryState.value) {
        // A category is matched on any keyword in its lowercased name. For example, "Anime Kids"
        // matches both "anime" and "kids", yet it is kept once, because any() stops at the first
        // hit.
        val movies = movieCategories.filter { c -> keywords.any { c.name.lowercase().contains(it) } }.flatMap { moviesByCategory[it.name].orEmpty() }
        val series = seriesCategories.filter { c -> keywords.any { c.name.lowercase().contains(it) } }.flatMap { seriesByCategory[it.name].orEmpty() }
        // Duplicates are dropped by stream id among movies and by series id among series
        // separately, so a movie and a series sharing an id both stay.
        val query = queryState.value.lowercase()
        (movies.distinctBy { it.streamId } + series.distinctBy { it.seriesId }).filter { item ->
            val name = if (item is Movie) item.name else (item as Series).name
            // An empty query keeps every item. Otherwise a title matches when its lowercased text
            // contains the lowercased query, and a null title counts as empty.
            query.isEmpty() || name.orEmpty().lowercase().contains(query)
        }
    }

    // Back presses are handed to onBack instead of the default back action.
    BackHandler(onBack = onBack)

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF121212)).padding(24.dp)) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(28.dp)).padding(horizontal = 6.dp)) {
            SurfaceContentLambda(searchFocusRequester, queryState, 1).invoke(this)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The empty list covers two cases: no category matched, or the query matched nothing.
        if (items.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No se encontró contenido", color = Color.White, fontSize = 16.sp)
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                contentPadding = PaddingValues(bottom = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                modifier = Modifier.fillMaxSize()
            ) {
                items(items) { item ->
                    VodPosterView(item, onClick = { onItemClick(item as? Movie, item as? Series) })
                }
            }
        }
    }
}
