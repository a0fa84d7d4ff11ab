/*
 * Declares the in-memory content cache: four catalogue lists held as state flows that collectors
 * can observe, two detail maps keyed by an integer id, and one call that empties everything.
 */
package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.MovieDetails
import com.seldadex.fiujobo.data.model.SeriesDetails
import kotlinx.coroutines.flow.MutableStateFlow

/** The in-memory cache of [XtreamContentRepository]; [CatalogueCache] is the app's one instance. */
interface ContentCache {
    val liveCategories: MutableStateFlow<List<Category>>
    val liveStreams: MutableStateFlow<List<LiveStream>>
    val vodCategories: MutableStateFlow<List<Category>>
    val seriesCategories: MutableStateFlow<List<Category>>
    /**
     * These maps are changed in place, so writes to them are not emitted to observers the way
     * assignments to the flows above are.
     */
    val movieDetails: MutableMap<Int, MovieDetails>
    val seriesDetails: MutableMap<Int, SeriesDetails>
    fun clearAll()
}
