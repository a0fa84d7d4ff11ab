/*
 * Prepares the movie or series screen, then keeps a clock and date display current. run marks
 * loading and moves focus. If the chosen ContentStore category list is still empty, it seeds that
 * list and its map from CatalogueCache. It then starts a CategorySyncJob in the view model's
 * scope. Finally it loops forever, writing the formatted time and date into the two states once a
 * minute.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ClockUpdateCoroutine(private val viewModel: PlayerViewModel, private val focusRequester: FocusRequester, private val isMovies: Boolean, private val timeState: MutableState<String>, private val dateState: MutableState<String>) {

    /**
     * Never returns normally. It ends only when its coroutine is cancelled, which delay observes,
     * so the caller must launch it in a scope tied to the screen.
     */
    suspend fun run() {
        viewModel.setLoading(true)
        focusRequester.requestFocus()
        if (isMovies) {
            // The casts check only List and Map, not element types. A cache holding other element
            // types fails later, where the items are read.
            if (ContentStore.movieCategories.value.isEmpty() && CatalogueCache.initialized) {
                ContentStore.movieCategories.value = CatalogueCache.timestampFlag.value as List<Category>
                ContentStore.moviesByCategory.value = CatalogueCache.liveCategoriesFlow.value as Map<String, List<Movie>>
                viewModel.markLoaded(true)
            }
            // This job is launched in viewModelScope, not the caller's scope, so the sync keeps
            // going after run is cancelled and run does not wait for it.
            viewModel.viewModelScope.launch {
                CategorySyncJob(viewModel, CategorySyncJob.KIND_MOVIES).sync(this)
            }
            viewModel.markLoaded(true)
        } else {
            if (ContentStore.seriesCategories.value.isEmpty() && CatalogueCache.initialized) {
                ContentStore.seriesCategories.value = CatalogueCache.sessionFlag.value as List<Category>
                ContentStore.seriesByCategory.value = CatalogueCache.liveStreamsFlow.value as Map<String, List<Series>>
                viewModel.markLoaded(false)
            }
            viewModel.viewModelScope.launch {
                CategorySyncJob(viewModel, CategorySyncJob.KIND_SERIES).sync(this)
            }
            viewModel.markLoaded(false)
        }
        val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        val sdfDate = SimpleDateFormat("EEE. dd/MM/yyyy", Locale.forLanguageTag("es-ES"))
        while (true) {
            val now = Calendar.getInstance().time
            timeState.value = sdfTime.format(now)
            var dateStr = sdfDate.format(now)
            if (dateStr.isNotEmpty()) {
                // Upper-cases only the first character, the start of the weekday abbreviation,
                // which the es-ES format writes in lower case.
                dateStr = dateStr.substring(0, 1).uppercase() + dateStr.substring(1)
            }
            dateState.value = dateStr
            delay(60000L)
        }
    }
}
