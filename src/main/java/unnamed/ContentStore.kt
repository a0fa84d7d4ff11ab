package unnamed

import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.flow.MutableStateFlow

/** The process-wide VOD catalogue: movie and series categories, and their items by category id. */
object ContentStore {
    val movieCategories = MutableStateFlow<List<Category>>(emptyList())
    val seriesCategories = MutableStateFlow<List<Category>>(emptyList())
    val moviesByCategory = MutableStateFlow<Map<String, List<Movie>>>(emptyMap())
    val seriesByCategory = MutableStateFlow<Map<String, List<Series>>>(emptyMap())
}
