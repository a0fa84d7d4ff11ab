package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldadex.fiujobo.MainActivity
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** What VodScreen reports through its category handler: a category, the categories button, or an option. */
data class StreamItem(val name: String, val contentType: String, val categoryId: Any, val extra: String = "")

/** One row of the catalogue: a category's name and its movies or series. */
data class CategoryItems(val title: String, val items: List<Any>)

/**
 * VodScreen's handler: a category opens the category grid of the catalogue shown (movies on the
 * "movies" route, series otherwise); options open their screens or reload the data.
 */
operator fun NavHostController.invoke(item: StreamItem) {
    val isMovie = currentBackStackEntry?.destination?.route == "movies"
    when (item.contentType) {
        "settings" -> when (item.name) {
            "", "info" -> navigate("settings")
            "favorites" -> navigate("favorites")
            "adults" -> navigate("parental_control")
            // Logs out as Ajustes' Cerrar Sesión does: the login form, and the next account starts from nothing.
            "account" -> (context as? MainActivity)?.let { it.playerViewModel.viewModelScope.launch { logOut(it.playerViewModel, it.authViewModel) } }
            "exit" -> popBackStack()
            // A fresh catalogue: the full reset of cached content, then this catalogue again.
            "refresh" -> (context as? MainActivity)?.playerViewModel?.let { vm ->
                vm.viewModelScope.launch { TrackSelectionContinuation(14, vm, 0).invokeSuspend(); vm.loadCatalogue(isMovie) }
            }
            "playlist" -> (context as? MainActivity)?.playerViewModel?.refreshLiveStreams(true)
        }
        // The categories button opens the screen's drawer.
        else -> if (item.name != "categories" || item.categoryId != -1) navigate("category_content/${if (item.categoryId == -1) "0" else item.categoryId}/$isMovie")
    }
}

/** An adult category of the movies (true) or series stays locked until its PIN was given. */
fun PlayerViewModel.isLocked(categoryId: Any, isMovie: Boolean): Boolean {
    val category = (if (isMovie) ContentStore.movieCategories else ContentStore.seriesCategories).value.find { it.id == categoryId.toString() } ?: return false
    return isAdultCategory(category) && category.id !in unlockedCategoryIds.value
}

/** A PIN prompt asked for by a click; the screen that asked shows it while it is set. */
class UnlockRequest(val title: String, val message: String, val onUnlocked: () -> Unit)

object PlayerActivity {
    val pendingUnlock = mutableStateOf<UnlockRequest?>(null)

    fun requestUnlock(isMobile: Boolean, title: String, message: String, onUnlocked: () -> Unit) {
        pendingUnlock.value = UnlockRequest(title, message, onUnlocked)
    }
}

/**
 * One category of VodScreen: its name and a row of posters ending in a SEE ALL tile. A poster
 * reports its id through [onItemClick]; SEE ALL reports the category through [onCategoryClick].
 */
@Composable
fun CategoryRow(
    category: CategoryItems,
    onItemClick: (Int) -> Unit,
    focusRequester: FocusRequester?,
    categoryMap: Map<String, String>,
    onCategoryClick: (StreamItem) -> Unit,
    contentType: String
) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(category.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(4.dp)) {
            itemsIndexed(category.items) { index, item ->
                val id = when (item) {
                    is Movie -> item.streamId
                    is Series -> item.seriesId
                    else -> null
                }
                VodPosterView(
                    item = item,
                    onClick = { id?.let(onItemClick) },
                    modifier = if (index == 0 && focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
                    showLabel = true,
                    showTitle = true
                )
            }
            item {
                SeeMoreView(
                    onClick = { onCategoryClick(StreamItem(category.title, contentType, categoryMap[category.title] ?: -1)) },
                    modifier = Modifier,
                    width = 150.dp,
                    height = 225.dp,
                    cornerRadius = 5.dp
                )
            }
        }
    }
}

/** The label of a list entry; the selected one is bold. */
@Composable
fun ItemLabel(text: String, selected: Boolean) {
    Text(text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
}

/** A colour in three tones: lighter, itself, deeper. */
class ColorShades(val main: Color) {
    val light: Color = lerp(main, Color.White, 0.3f)
    val deep: Color = lerp(main, Color.Black, 0.3f)
}

/**
 * The halo withGlow draws: the content's outline, grown by [glowRadius], casts a shadow of
 * [glowColor] blurred by [intensity] dp (a larger value spreads it further); a [borderWidth]
 * above zero also strokes the outline.
 */
fun BorderGlowModifier(glowRadius: Dp, borderWidth: Dp, cornerRadius: Dp, intensity: Float, glowColor: Color): @Composable Modifier.() -> Modifier = {
    drawBehind {
        val spread = glowRadius.toPx()
        val corner = cornerRadius.toPx()
        val paint = Paint()
        paint.color = Color.Transparent
        paint.asFrameworkPaint().setShadowLayer(intensity.dp.toPx(), 0f, 0f, glowColor.toArgb())
        drawIntoCanvas { it.drawRoundRect(-spread, -spread, size.width + spread, size.height + spread, corner + spread, corner + spread, paint) }
        if (borderWidth.value > 0f) drawRoundRect(glowColor, cornerRadius = CornerRadius(corner), style = Stroke(borderWidth.toPx()))
    }
}

/** The items with URLs resolved on [baseUrl] and the custom backdrops of [overrides] (ResolveBackdropsLambda; kind 0 movies, else series). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> resolveBackdrops(items: List<Any?>, baseUrl: String, overrides: Any?, kind: Int): List<T> = coroutineScope {
    (ResolveBackdropsLambda(items, baseUrl, overrides as List<Any?>, null, kind) as suspend CoroutineScope.() -> List<T>).invoke(this)
}

/** Fills in the backdrops of a category's first movies and puts them back in its row, if it still has one. */
suspend fun PlayerViewModel.prefetchMovieBackdrops(name: String, items: List<Movie>, host: String) {
    val loaded = BackdropLoadCoroutine(items, this, host).loadMovies().associateBy { it.streamId }
    movieMutex.withLock {
        val map = ContentStore.moviesByCategory
        // Only a row still there is updated: a reset meanwhile (new data, another account) is not undone.
        map.value[name]?.let { row -> map.value = map.value + (name to row.map { loaded[it.streamId] ?: it }) }
    }
}

/** Fills in the backdrops of a category's first series and puts them back in its row, if it still has one. */
suspend fun PlayerViewModel.prefetchSeriesBackdrops(name: String, items: List<Series>, host: String) {
    val loaded = BackdropLoadCoroutine(items, this, host).loadSeries().associateBy { it.seriesId }
    seriesMutex.withLock {
        val map = ContentStore.seriesByCategory
        // Only a row still there is updated: a reset meanwhile (new data, another account) is not undone.
        map.value[name]?.let { row -> map.value = map.value + (name to row.map { loaded[it.seriesId] ?: it }) }
    }
}
