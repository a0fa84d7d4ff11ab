import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CategoryLoader2(
    caseIndex: Int,
    repository: CacheRepository,
    searchTerm: String
) {
    // Any failure is only printed, so the main-thread updates after the failing step never run.
    try {
        val rawCats = if (caseIndex == 0) repository.xtreamRepository.fetchVodCategories() else repository.xtreamRepository.fetchSeriesCategories()
        val cats = rawCats.sortedWith(CategoryNameComparator(caseIndex + 4))
        withContext(Dispatchers.Main){ CurrentListingFinder(cats,null,caseIndex + 3) }
        // Only the first category that is not blocked gets its streams loaded
        for(cat in cats) { if(!repository.isBlocked(cat.name)) { 
            val rawMovies = if (caseIndex == 0) repository.xtreamRepository.fetchVodStreams(cat.id) else repository.xtreamRepository.fetchSeries(cat.id)
            // At most 15 streams are mapped through the filter, so the block never gets more than
            // 15 items.
            val filteredMovies = rawMovies.asSequence().take(15).map(StreamSearchFilter(searchTerm,2+caseIndex)).toList()
            // The break limits loading to one category. If every category is blocked, no streams
            // are fetched.
            withContext(Dispatchers.Main){ CategorySearchBlock(CacheState,filteredMovies,null,caseIndex) }; break 
        } }
    } catch (e: Exception) { e.printStackTrace() }
}
