package unnamed

import com.seldadex.fiujobo.data.model.Category
import kotlinx.coroutines.delay

// Variant 0 prefetches movie categories, any other variant series categories.
internal suspend fun prefetchCategories(
    variant: Int,
    repository: PlayerViewModel,
    category: Category,
    host: String,
    categories: List<Category>
) {
    when (variant) {
        0 -> {
            // If the given category has no movies loaded, nothing is prefetched, not even the
            // second and third categories.
            val firstMovies = ContentStore.moviesByCategory.value[category.name] ?: return
            // The given category gets up to 12 movies. The second and third list entries get up
            // to 10 each and are prefetched even with an empty list.
            repository.prefetchMovieBackdrops(category.name, firstMovies.take(12), host)
            if (categories.size > 1) {
                val secondMovies = ContentStore.moviesByCategory.value[categories[1].name]?.take(10) ?: emptyList()
                repository.prefetchMovieBackdrops(categories[1].name, secondMovies, host)
            }
            if (categories.size > 2) {
                val thirdMovies = ContentStore.moviesByCategory.value[categories[2].name]?.take(10) ?: emptyList()
                repository.prefetchMovieBackdrops(categories[2].name, thirdMovies, host)
            }
        }
        else -> {
            val firstSeries = ContentStore.seriesByCategory.value[category.name] ?: return
            repository.prefetchSeriesBackdrops(category.name, firstSeries.take(10), host)
            // Waits half a second before the second and third series categories. The movie branch has no
            // such pause.
            delay(500)
            if (categories.size > 1) {
                val secondSeries = ContentStore.seriesByCategory.value[categories[1].name]?.take(10) ?: emptyList()
                repository.prefetchSeriesBackdrops(categories[1].name, secondSeries, host)
            }
            if (categories.size > 2) {
                val thirdSeries = ContentStore.seriesByCategory.value[categories[2].name]?.take(10) ?: emptyList()
                repository.prefetchSeriesBackdrops(categories[2].name, thirdSeries, host)
            }
        }
    }
}
