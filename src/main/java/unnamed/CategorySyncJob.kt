/*
 * Fills the shared content maps for either movies or series. The category list is fetched on the
 * IO dispatcher and published, and the run stops there if the list is empty. Next, the first three
 * categories get their items, but only where the map has no entry yet. Each write copies the map
 * under that kind's mutex and stores the new copy. Finally it marks the kind loaded, launches a
 * prefetch, waits 500 ms and launches a finalize job; any exception stops the run and keeps what
 * was already stored.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The kind value picks the branch: only KIND_MOVIES takes the movie path, and any other value,
 * such as 5, runs the series path.
 */
class CategorySyncJob(
    private val repository: PlayerViewModel,
    private val kind: Int
) {
    /**
     * Returns once the first three categories are stored and the two background jobs are launched;
     * it does not wait for those jobs, which run in the given scope.
     */
    suspend fun sync(scope: CoroutineScope) {
        if (kind == KIND_MOVIES) syncMovies(scope) else syncSeries(scope)
    }

    private suspend fun syncMovies(scope: CoroutineScope) {
        try {
            // Trailing slashes are stripped, so "host/" becomes "host", before the server value is
            // passed to every URL resolver below.
            val server = repository.repository.getServerHost().trimEnd('/')
            val categories = withContext(Dispatchers.IO) {
                // The cast checks only that the result is a List; a result of another type throws
                // ClassCastException, which the catch below handles.
                TrackSelectionContinuation(12, repository, 0).invokeSuspend() as List<Category>
            }
            // The list is published before the empty check, so an empty result still replaces the
            // stored categories with an empty list.
            ContentStore.movieCategories.value = categories
            if (categories.isEmpty()) return

            val firstCategory = categories.first()
            // Entries are keyed by category name, so a category that is already present is not
            // fetched again, and two categories with the same name share one entry.
            if (!ContentStore.moviesByCategory.value.containsKey(firstCategory.name)) {
                val rawData = withContext(Dispatchers.IO) {
                    repository.repository.getVodStreams(firstCategory.id)
                }
                // The first category comes back from resolveBackdrops already resolved
                val enriched = withContext(Dispatchers.Default) {
                    resolveBackdrops<Movie>(rawData, server, CatalogueCache.moviesFlow.value, 0)
                }
                // The map is copied, changed and stored again while the mutex is held, so a
                // concurrent writer using the same mutex cannot drop this entry.
                repository.movieMutex.withLock {
                    val updated = ContentStore.moviesByCategory.value.toMutableMap()
                    updated[firstCategory.name] = enriched
                    ContentStore.moviesByCategory.value = updated
                }
            }

            // Categories at index 1 and 2 go straight through withResolvedUrls instead of
            // resolveBackdrops; with two categories, only index 1 is fetched here.
            if (categories.size > 1) {
                val cat1 = categories[1]
                if (!ContentStore.moviesByCategory.value.containsKey(cat1.name)) {
                    val data = withContext(Dispatchers.IO) {
                        repository.repository.getVodStreams(cat1.id)
                    }
                    // Every item must be a Movie; otherwise the cast throws, and the rest of the
                    // sync is skipped.
                    val items = data.map { (it as Movie).withResolvedUrls(server) }
                    repository.movieMutex.withLock {
                        val updated = ContentStore.moviesByCategory.value.toMutableMap()
                        updated[cat1.name] = items
                        ContentStore.moviesByCategory.value = updated
                    }
                }
            }
            if (categories.size > 2) {
                val cat2 = categories[2]
                if (!ContentStore.moviesByCategory.value.containsKey(cat2.name)) {
                    val data = withContext(Dispatchers.IO) {
                        repository.repository.getVodStreams(cat2.id)
                    }
                    val items = data.map { (it as Movie).withResolvedUrls(server) }
                    repository.movieMutex.withLock {
                        val updated = ContentStore.moviesByCategory.value.toMutableMap()
                        updated[cat2.name] = items
                        ContentStore.moviesByCategory.value = updated
                    }
                }
            }

            // This runs after up to three categories are stored; the movie path passes true and
            // the series path passes false.
            repository.markLoaded(true)

            scope.launch {
                prefetchCategories(0, repository, firstCategory, server, categories)
            }

            // Because of this wait, finalizeMovies starts at least 500 ms after the prefetch job
            // is launched.
            delay(500)

            scope.launch(Dispatchers.Default) {
                finalizeMovies(categories, repository, server)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like syncMovies, but calls getSeries, locks seriesMutex, reads seriesFlow, passes 13
     * to TrackSelectionContinuation and passes 1 as the kind flag to resolveBackdrops and
     * prefetchCategories.
     */
    private suspend fun syncSeries(scope: CoroutineScope) {
        try {
            val server = repository.repository.getServerHost().trimEnd('/')
            val categories = withContext(Dispatchers.IO) {
                TrackSelectionContinuation(13, repository, 0).invokeSuspend() as List<Category>
            }
            ContentStore.seriesCategories.value = categories
            if (categories.isEmpty()) return

            val firstCategory = categories.first()
            if (!ContentStore.seriesByCategory.value.containsKey(firstCategory.name)) {
                val rawData = withContext(Dispatchers.IO) {
                    repository.repository.getSeries(firstCategory.id)
                }
                // The first category comes back from resolveBackdrops already resolved
                val enriched = withContext(Dispatchers.Default) {
                    resolveBackdrops<Series>(rawData, server, CatalogueCache.seriesFlow.value, 1)
                }
                repository.seriesMutex.withLock {
                    val updated = ContentStore.seriesByCategory.value.toMutableMap()
                    updated[firstCategory.name] = enriched
                    ContentStore.seriesByCategory.value = updated
                }
            }

            if (categories.size > 1) {
                val cat1 = categories[1]
                if (!ContentStore.seriesByCategory.value.containsKey(cat1.name)) {
                    val data = withContext(Dispatchers.IO) {
                        repository.repository.getSeries(cat1.id)
                    }
                    val items = data.map { (it as Series).withResolvedUrls(server) }
                    repository.seriesMutex.withLock {
                        val updated = ContentStore.seriesByCategory.value.toMutableMap()
                        updated[cat1.name] = items
                        ContentStore.seriesByCategory.value = updated
                    }
                }
            }
            if (categories.size > 2) {
                val cat2 = categories[2]
                if (!ContentStore.seriesByCategory.value.containsKey(cat2.name)) {
                    val data = withContext(Dispatchers.IO) {
                        repository.repository.getSeries(cat2.id)
                    }
                    val items = data.map { (it as Series).withResolvedUrls(server) }
                    repository.seriesMutex.withLock {
                        val updated = ContentStore.seriesByCategory.value.toMutableMap()
                        updated[cat2.name] = items
                        ContentStore.seriesByCategory.value = updated
                    }
                }
            }

            repository.markLoaded(false)

            scope.launch {
                prefetchCategories(1, repository, firstCategory, server, categories)
            }

            delay(500)

            scope.launch(Dispatchers.Default) {
                finalizeSeries(categories, repository, server)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * sync compares only against KIND_MOVIES; KIND_SERIES is not read in this class, since
         * every other value takes the series path.
         */
        const val KIND_MOVIES = 0
        const val KIND_SERIES = 1
    }
}
