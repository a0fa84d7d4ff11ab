package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.core.MutablePreferences
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.flow.MutableStateFlow

/** Category lists in the server's order: by position, equal positions keep their order. */
class CategoryComparator(val kind: Int) : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int = a.position.compareTo(b.position)
}

/** The sorted movie (primaryFlow) and series (secondaryFlow) category lists, as CurrentListingFinder cases 3 and 4 publish them. */
object SharedListFlows {
    @JvmField val primaryFlow = MutableStateFlow<List<Any?>>(emptyList())
    @JvmField val secondaryFlow = MutableStateFlow<List<Any?>>(emptyList())
}

/** Adds the id to the favourite ids, or removes it when it is there. */
fun toggleFavorite(preferences: MutablePreferences, id: String) {
    val current = preferences[SettingsStore.FAVORITES_IDS_KEY].orEmpty()
    preferences[SettingsStore.FAVORITES_IDS_KEY] = if (id in current) current - id else current + id
}

/** Loads the category list of the last content type ("movie" or "series") from the server. */
suspend fun PlayerViewModel.loadCategory(host: String, category: String) {
    if (host.isBlank()) return
    if (category == "movie") ContentStore.movieCategories.value = repository.getVodCategories()
    else ContentStore.seriesCategories.value = repository.getSeriesCategories()
}

/** A value StreamOrderComparator's default case sorts by its key; a NullSortValue stands for a missing value and sorts after all others. */
interface SortValue {
    val sortKey: Comparable<Any?>
}

interface NullSortValue : SortValue

/** What a ScoreModel scores a [left, right] pair against. */
interface ScoreContext

interface ScoreResult {
    val score: Number
}

/** Scores a pair of values; the comparator uses the normalized score as its result. */
interface ScoreModel {
    fun score(context: ScoreContext, values: List<SortValue>): ScoreResult
}

object ValueConversions {
    /** The sign of the score (-1, 0 or 1), so that a cast to int keeps the order; a score that is not a number compares as equal (0). */
    @JvmStatic
    fun normalize(value: Double): Double = if (value.isNaN()) 0.0 else Math.signum(value)
}

/** Button label of the live screen's PIN pad (ComposeContentLambda kind 0), as in AdultPinVerifyDialog. */
object LiveTvScreenSingletons {
    @JvmField
    val buttonContent: Function3<RowScope, Composer, Int, Unit> = ButtonText("Cancelar")
}

/** The live screen's channel panel (ComposeContentLambda3 branch 3): channel and listing as the zapping overlay shows them. */
object ChannelInfo {
    fun panel(stream: LiveStream?, listing: EpgListing?, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { ZappingOverlay(stream, listing) }
}
