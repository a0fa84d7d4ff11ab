package unnamed

import androidx.navigation.NavHostController
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

/** The home menu's routes. */
fun NavHostController.openSeries() = navigate("series")
fun NavHostController.openMovies() = navigate("movies")
fun NavHostController.openAnimated() = navigate("kids")
fun NavHostController.openNovels() = navigate("novelas")
fun NavHostController.openHistory() = navigate("history")
fun NavHostController.openFavorites() = navigate("favorites")

/** The detail route of a movie or a series; anything else opens nothing. */
fun NavHostController.openDetail(item: Any?) {
    when (item) {
        is Movie -> item.streamId?.let { navigate("movie_detail/$it") }
        is Series -> item.seriesId?.let { navigate("series_detail/$it") }
    }
}

/** A screen's back button: the previous route. */
class IconClickLambda(private val navState: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navState.popBackStack()
    }
}

/** Home's settings button (no argument) and carousel items (a movie or a series). */
class CategoryClickAction(val navState: NavHostController) {
    operator fun invoke() = navState.navigate("settings")
    operator fun invoke(item: Any?) = navState.openDetail(item)
}

/** A poster of the novelas (kind 0) or kids (kind 1) grid: the movie's or the series' detail. */
class PairRouteNavigation(private val navState: NavHostController, private val kind: Int) : (Movie?, Series?) -> Unit {
    override fun invoke(movie: Movie?, series: Series?) = navState.openDetail(movie ?: series)
}

/** An item of the category grid: its detail, by the grid's kind (movies or series). */
class ValueLambda(private val kind: Int, private val isMovie: Boolean, private val navState: NavHostController) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Int) navState.navigate(if (isMovie) "movie_detail/$item" else "series_detail/$item") else navState.openDetail(item)
    }
}

/**
 * The detail screens' play button: the player route for a stream id, its type and extension.
 * Kind 0 plays an episode of the series whose detail is shown, kind 1 a movie.
 * Kind 10 is the home preview player's event: its text (the download speed) goes into the state.
 */
class StateLambda(private val target: Any?, private val kind: Int) : (Int, String, String) -> Unit, (String) -> Unit {
    override fun invoke(streamId: Int, type: String, extension: String) {
        val navState = target as NavHostController
        val parentId = if (kind == 0) navState.currentBackStackEntry?.arguments?.getString("id") ?: "-1" else "-1"
        navState.navigate("player/$streamId/$type/$extension/$parentId")
    }

    override fun invoke(text: String) {
        @Suppress("UNCHECKED_CAST")
        (target as androidx.compose.runtime.MutableState<String>).value = text
    }
}

/** The name the subscription dialog gives its dismiss click. */
typealias ClickAction = () -> Unit
