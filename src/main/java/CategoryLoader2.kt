/*
 * Loads one tab's categories, sorts them and passes the list to the main thread, then fills the
 * trending list from the first category that passes the adult-content filter. A caseIndex of 0
 * selects movies, and any other value selects series. Any exception is printed and ends the load.
 */
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CategoryLoader2(
    caseIndex: Int,
    repository: unnamed.PlayerViewModel,
    searchTerm: String
) {
    try {
        val rawCats = if (caseIndex == 0) repository.repository.getVodCategories() else repository.repository.getSeriesCategories()
        val cats = rawCats.sortedWith(unnamed.CategoryComparator(caseIndex + 4))
        withContext(Dispatchers.Main, unnamed.CurrentListingFinder(cats,null,caseIndex + 3) as suspend CoroutineScope.() -> Any?)
        // Only the first category that is not blocked gets its streams loaded
        for(cat in cats) { if(!(!repository.showAdultContent.value && unnamed.PlayerViewModel.isAdultContent(cat.name))) { 
            val rawMovies = if (caseIndex == 0) repository.repository.getVodStreams(cat.id) else repository.repository.getSeries(cat.id)
            // Only the first 15 streams get their URLs resolved with searchTerm; because a
            // sequence is used, later items are never mapped.
            val filteredMovies = rawMovies.asSequence().take(15).map { if (it is Movie) it.withResolvedUrls(searchTerm) else (it as Series).withResolvedUrls(searchTerm) }.toList()
            // The state is set on the main thread and keeps only items of the matching type.
            withContext(Dispatchers.Main){ if (caseIndex == 0) repository.trendingMovies.value = filteredMovies.filterIsInstance<Movie>() else repository.trendingSeries.value = filteredMovies.filterIsInstance<Series>() }; break 
        } }
    } catch (e: Exception) { e.printStackTrace() }
}
