/*
 * Loads every movie or series category not yet in ContentStore's map, skipping the first category,
 * in batches of five parallel IO jobs. Each batch is merged into the map under the repository's
 * matching mutex. The map is copied and reassigned rather than changed in place, so the state gets
 * a new value per batch. After each merge, markLoaded is called and the loop pauses 300 ms.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.finalizeMovies(
    categories: List<Category>,
    repository: PlayerViewModel,
    baseUrl: String,
) {
    // With 12 categories, drop(1) leaves 11; if 3 of those are already loaded, 8 remain and are
    // loaded in batches of 5 and 3.
    val missing = categories.drop(1).filter { !ContentStore.moviesByCategory.value.containsKey(it.name) }
    missing.chunked(5).forEach { batch ->
        val deferred =
            batch.map { category ->
                async(Dispatchers.IO) { CategoryLoader(repository, category, baseUrl, 0).load() }
            }
        // A category whose loader returns null is left out of the map and stays missing.
        val results = deferred.awaitAll().filterNotNull()
        val mutex = repository.movieMutex
        mutex.lock()
        try {
            val updated = kotlin.collections.LinkedHashMap(ContentStore.moviesByCategory.value)
            results.forEach { (key, value) -> updated[key] = value as List<Movie> }
            ContentStore.moviesByCategory.value = updated
        } finally {
            mutex.unlock()
        }
        repository.markLoaded(true)
        delay(300)
    }
}

internal suspend fun CoroutineScope.finalizeSeries(
    categories: List<Category>,
    repository: PlayerViewModel,
    baseUrl: String,
) {
    // Same flow as finalizeMovies, with loader kind 1, seriesMutex and markLoaded(false).
    val missing = categories.drop(1).filter { !ContentStore.seriesByCategory.value.containsKey(it.name) }
    missing.chunked(5).forEach { batch ->
        val deferred =
            batch.map { category ->
                async(Dispatchers.IO) { CategoryLoader(repository, category, baseUrl, 1).load() }
            }
        val results = deferred.awaitAll().filterNotNull()
        val mutex = repository.seriesMutex
        mutex.lock()
        try {
            val updated = kotlin.collections.LinkedHashMap(ContentStore.seriesByCategory.value)
            results.forEach { (key, value) -> updated[key] = value as List<Series> }
            ContentStore.seriesByCategory.value = updated
        } finally {
            mutex.unlock()
        }
        repository.markLoaded(false)
        delay(300)
    }
}
