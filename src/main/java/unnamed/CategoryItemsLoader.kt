/*
 * Fetches one category's movies or series off the main thread, resolves their URLs against the
 * server host with any trailing slashes trimmed, and adds them to ContentStore's name-keyed map.
 * isMovie selects the category list, the cached map, the repository call, the cast and the mutex
 * together. Any exception is printed and leaves the map unchanged.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun loadCategoryItems(
    isMovie: Boolean,
    repository: PlayerViewModel,
    categoryId: String,
) {
    val categories = if (isMovie) ContentStore.movieCategories.value else ContentStore.seriesCategories.value
    val category = categories.find { it.id == categoryId } ?: return
    val byCategory = if (isMovie) ContentStore.moviesByCategory.value else ContentStore.seriesByCategory.value
    // Only a non-empty stored list skips the fetch; a stored empty list is loaded again.
    if (byCategory.containsKey(category.name) && byCategory[category.name].orEmpty().isNotEmpty()) return

    try {
        val host = repository.repository.getServerHost().trimEnd('/')
        val raw = withContext(Dispatchers.IO) {
            if (isMovie) {
                repository.repository.getVodStreams(categoryId)
            } else {
                repository.repository.getSeries(categoryId)
            }
        }
        val items = raw.map {
            if (isMovie) (it as Movie).withResolvedUrls(host) else (it as Series).withResolvedUrls(host)
        }

        val mutex = if (isMovie) repository.movieMutex else repository.seriesMutex
        mutex.withLock {
            @Suppress("UNCHECKED_CAST")
            val stateFlow = (if (isMovie) ContentStore.moviesByCategory else ContentStore.seriesByCategory) as MutableStateFlow<Map<String, List<Any>>>
            // The copy-and-assign runs under the mutex so concurrent loads don't drop each other's
            // entries, and assigning a new map lets the StateFlow emit.
            stateFlow.value = LinkedHashMap(stateFlow.value).apply { put(category.name, items) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
