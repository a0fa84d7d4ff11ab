/*
 * Waits a fixed time, then builds category-ordered maps of movies and then series and emits each
 * to ContentStore on the main dispatcher. Both passes yield between categories so other coroutines
 * can run, and series load only after the movie map is emitted.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal suspend fun loadCategories(repository: PlayerViewModel, baseUrl: String) {
    delay(3 * 60 * 1000L)  // 3 min
    // The flag is checked once, after the delay, so work is skipped only if it was set during the
    // wait.
    if (CatalogueCache.initialized) return

    try {
        // Movies first
        val movies = repository.repository.getVodStreams(null)
        awaitNextTick()

        val movieCategories = ContentStore.movieCategories.value
        val moviesByCategory = movies.groupBy { it.categoryId }
        // Keyed by category name, in category order; yields between categories
        val movieMap = LinkedHashMap<String, List<Movie>>()
        // Items whose categoryId matches no listed category are dropped, empty categories get no
        // key, and a repeated category name keeps the last list.
        for (category in movieCategories) {
            val list = moviesByCategory[category.id]
            if (list != null) {
                movieMap[category.name] = list.map { it.withResolvedUrls(baseUrl) }
            }
            awaitNextTick()
        }
        withContext(Dispatchers.Main) {
            ContentStore.moviesByCategory.emit(movieMap)
        }
        awaitNextTick()

        // Then series
        val series = repository.repository.getSeries(null)
        awaitNextTick()
        val seriesCategories = ContentStore.seriesCategories.value
        val seriesByCategory = series.groupBy { it.categoryId }
        val seriesMap = LinkedHashMap<String, List<Series>>()
        for (category in seriesCategories) {
            val list = seriesByCategory[category.id]
            if (list != null) {
                seriesMap[category.name] = list.map { it.withResolvedUrls(baseUrl) }
            }
            awaitNextTick()
        }
        withContext(Dispatchers.Main) {
            ContentStore.seriesByCategory.emit(seriesMap)
        }

        repository.setLoading(true)
        repository.setLoading(false)

    } catch (e: Exception) {
        // Any failure ends the whole load, but a map already emitted stays emitted.
        e.printStackTrace()
    }
}

/** Lets the other coroutines run before the next step. */
private suspend fun awaitNextTick() = yield()
