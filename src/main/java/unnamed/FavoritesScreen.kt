/*
 * Shows a TV screen listing the user's favourite series and movies. It collects the saved
 * favourite ids from the view model, plus catalogue lists from the cache and from the view model's
 * per-category maps. It keeps only the items whose id is among the favourites. The result is
 * either a centred empty message or a lazy column with up to two poster rows, series above movies.
 * FavoritePosterCard is a separate focusable 2:3 poster that grows and gains a white border when
 * focused.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import kotlinx.coroutines.flow.StateFlow

import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

@Composable
fun FavoritesScreen(
    viewModel: PlayerViewModel,
    onBack: () -> Unit,
    onMovieClick: (Int) -> Unit,
    onSeriesClick: (Int) -> Unit
) {
    // One id set serves both kinds of item: movies are matched on streamId and series on seriesId
    // against these same ids.
    val favoriteIds    by viewModel.favoriteIds.collectAsState()
    val cachedMovies  by (CatalogueCache.moviesFlow as StateFlow<List<Movie>>).collectAsState()
    val cachedSeries  by (CatalogueCache.timestampFlag as StateFlow<List<Series>>).collectAsState()
    // Each map's values are lists, and they are flattened below, so an item listed under several
    // categories appears more than once until distinctBy removes the repeats.
    val moviesByCategory by viewModel.moviesByCategory.collectAsState()
    val seriesByCategory    by viewModel.seriesByCategory.collectAsState()
    // The catalogue these lists are filtered from is asked for here, as the history screen does,
    // so the saved ids find their items even when no catalogue screen was opened before.
    LaunchedEffect(Unit) { viewModel.loadCategoryContent("MOVIE"); viewModel.loadCategoryContent("SERIES") }

    // Recomputed only when favoriteIds or either source changes. The two sources can repeat a
    // streamId, and distinctBy keeps the first one, so a cachedMovies entry wins over a
    // moviesByCategory value with the same id.
    val favMovies = remember(favoriteIds, cachedMovies, moviesByCategory) {
        (cachedMovies + moviesByCategory.values.flatten())
            .filter { it.streamId in favoriteIds }
            .distinctBy { it.streamId }
    }
    // Same rule as favMovies: a cachedSeries entry wins over a seriesByCategory value with the same
    // seriesId.
    val favSeries = remember(favoriteIds, cachedSeries, seriesByCategory) {
        (cachedSeries + seriesByCategory.values.flatten())
            .filter { it.seriesId in favoriteIds }
            .distinctBy { it.seriesId }
    }

    // This is true only when both lists are empty. For example, one favourite series and no movies
    // gives false, so the column is shown with just the series row.
    val isEmpty = favMovies.isEmpty() && favSeries.isEmpty()

    // While this screen is composed, the system back press is taken here and handed to onBack.
    BackHandler(onBack = { onBack() })

    // The empty message is centred in its own inner Box, while the list starts at the top-left of
    // this one.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.TopStart) {
        if (isEmpty) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No tienes favoritos guardados", color = Color.Gray, style = MaterialTheme.typography.headlineSmall)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 64.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each row is added only when its list has items, so an empty category leaves no
                // blank title in the column.
                if (favSeries.isNotEmpty()) {
                    item {
                        CardRow(
                            title = "★ Series Favoritas",
                            items = favSeries,
                            onItemClick = { it.seriesId?.let(onSeriesClick) },
                            getImageUrl  = { it.cover },
                            getLabel     = { it.name },
                            cardMode     = CardMinimalShadow
                        )
                    }
                }
                if (favMovies.isNotEmpty()) {
                    item {
                        CardRow(
                            title = "★ Películas Favoritas",
                            items = favMovies,
                            onItemClick = { it.streamId?.let(onMovieClick) },
                            getImageUrl = { it.streamIcon },
                            getLabel    = { it.name },
                            cardMode     = CardMinimalShadow
                        )
                    }
                }
            }
        }
    }
}

/**
 * The width is 130dp and the 2:3 ratio gives a height of 195dp. At the focused scale of 1.10 the
 * card draws at about 143 by 214.5dp. The container colour is the same in both states, so focus
 * shows only through the scale and the 3dp white border.
 */
@Composable
fun FavoritePosterCard(label: String, imageUrl: String, onClick: () -> Unit) {
    Surface(
        onClick       = onClick,
        modifier      = Modifier.width(130.dp).aspectRatio(2f / 3f),
        shape         = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
        colors        = ClickableSurfaceDefaults.colors(
            containerColor           = Color(0xFF1A1A1A),
            focusedContainerColor    = Color(0xFF1A1A1A)
        ),
        scale         = ClickableSurfaceDefaults.scale(focusedScale = 1.10f),
        border        = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(3.dp, Color.White),
                shape  = RoundedCornerShape(8.dp)
            )
        )
    ) {
        // ContentBlock returns a block that is called here with the Surface's content scope as its
        // receiver, so it can lay out the poster inside the card.
        ContentBlock(variant = CardVariant.MinimalShadow, imageUrl = imageUrl, label = label).invoke(this)
    }
}
