package unnamed

import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Categorías de favoritos/búsqueda virtuales → streams; el resto por API (con cache).
 */
suspend fun PlayerViewModel.loadCategoryStreams(categoryKey: String) {
    val streams = withContext(Dispatchers.Default) {
        filterCategoryStreams(categoryKey)
    }
    // Search and favorites depend on the current query and favorites, so caching them would return
    // stale lists.
    // An empty list (a failed fetch) is not kept either, so the category is fetched again.
    if (categoryKey != "search" && categoryKey != "favorites" && streams.isNotEmpty()) {
        categoryCache[categoryKey] = streams
    }
    // A late result (FAVORITOS waiting on the full list) does not replace another category's list.
    if (lastCategoryId.value == categoryKey) this.streams.value = streams
    // The full list is loaded only after this category is published, so it does not delay the
    // screen. Search and favorites reuse it.
    if (allStreams.isEmpty()) {
        allStreams = withContext(Dispatchers.IO) {
            repository.fetchLiveStreams(null)
        }
    }
}

private suspend fun PlayerViewModel.filterCategoryStreams(categoryKey: String): List<LiveStream> {
    if (categoryKey == "search") {
        if (allStreams.isEmpty()) {
            allStreams = repository.fetchLiveStreams(null)
        }
        val query = searchQuery.value.trim().lowercase()
        val hideAdult = !showAdultContent.value
        val adultCategoryIds = if (hideAdult) {
            categories.value.filter { PlayerViewModel.isAdultContent(it.name) }.map { it.id }.toSet()
        } else {
            emptySet()
        }
        // An empty query yields no results rather than every stream.
        if (query.isEmpty()) {
            return emptyList()
        }
        // distinctBy keeps the first stream for each streamId.
        return allStreams
            .filter { stream -> stream.name?.lowercase()?.contains(query) == true }
            .filter { !(hideAdult && it.categoryId in adultCategoryIds) }
            .distinctBy { it.streamId }
    }

    if (categoryKey == "favorites") {
        if (allStreams.isEmpty()) {
            allStreams = repository.fetchLiveStreams(null)
        }
        val current = favoriteIds.value
        val hideAdult = !showAdultContent.value
        val adultCategoryIds = if (hideAdult) {
            categories.value.filter { PlayerViewModel.isAdultContent(it.name) }.map { it.id }.toSet()
        } else {
            emptySet()
        }
        return allStreams.filter { stream ->
            stream.streamId in current && !(hideAdult && stream.categoryId in adultCategoryIds)
        }
    }

    // Search and favorites never reach this lookup. Other keys reuse a cached list without
    // filtering or fetching.
    categoryCache[categoryKey]?.let { return it }

    try {
        if (allStreams.isNotEmpty()) {
            val filtered = allStreams.filter { it.categoryId == categoryKey }
            // An empty local match falls back to fetching this category.
            if (filtered.isNotEmpty()) {
                return filtered
            }
        }
        return repository.fetchLiveStreams(categoryKey)
    } catch (e: Exception) {
        return emptyList()
    }
}
