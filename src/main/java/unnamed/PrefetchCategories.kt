package unnamed

import com.seldadex.fiujobo.data.model.Category
import kotlinx.coroutines.delay

// Variant 0 prefetches movie categories, any other variant series categories.
internal suspend fun prefetchCategories(
    variant: Int,
    repository: PlayerViewModel,
    category: Category,
    credentials: String,
    categories: List<Category>
) {
    when (variant) {
        0 -> {
            // If the given category has no channels loaded, nothing is prefetched, not even the
            // second and third categories.
            val ninetiesChannels = ContentStore.moviesByCategory.value[category.name] ?: return
            // The given category gets up to 12 channels. The second and third list entries get up
            // to 10 each and are prefetched even with an empty list.
            repository.prefetchTvCategory(category.name, ninetiesChannels.take(12), credentials)
            if (categories.size > 1) {
                val secondChannels = ContentStore.moviesByCategory.value[categories[1].name]?.take(10) ?: emptyList()
                repository.prefetchTvCategory(categories[1].name, secondChannels, credentials)
            }
            if (categories.size > 2) {
                val thirdChannels = ContentStore.moviesByCategory.value[categories[2].name]?.take(10) ?: emptyList()
                repository.prefetchTvCategory(categories[2].name, thirdChannels, credentials)
            }
        }
        else -> {
            val ninetiesMovies = ContentStore.seriesByCategory.value[category.name] ?: return
            repository.prefetchVodCategory(category.name, ninetiesMovies.take(10), credentials)
            // Waits half a second before the second and third VOD categories. The TV branch has no
            // such pause.
            delay(500)
            if (categories.size > 1) {
                val movies2 = ContentStore.seriesByCategory.value[categories[1].name]?.take(10) ?: emptyList()
                repository.prefetchVodCategory(categories[1].name, movies2, credentials)
            }
            if (categories.size > 2) {
                val movies3 = ContentStore.seriesByCategory.value[categories[2].name]?.take(10) ?: emptyList()
                repository.prefetchVodCategory(categories[2].name, movies3, credentials)
            }
        }
    }
}
