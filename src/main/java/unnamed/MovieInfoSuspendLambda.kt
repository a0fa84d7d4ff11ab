/*
 * Runs one of two suspend actions on the PlayerViewModel, chosen by kind. Kind 0 selects
 * categoryId as a decimal string, then loads and stores that category's series on the IO
 * dispatcher. Any other kind waits 500 ms, empties relatedItems and starts StreamLoadContinuation
 * in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.model.MovieInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieInfoSuspendLambda(
    val viewModel: PlayerViewModel,
    val categoryId: Int,
    val payload: Any?,
    val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                viewModel.selectedCategoryId.value = categoryId.let { "" + it }
                // The cast throws if payload is null or not a String.
                val name = payload as String
                withContext(Dispatchers.IO) {
                    viewModel.storeSeries(categoryId.let { "" + it }, viewModel.repository.getSeries(categoryId.let { "" + it }), name)
                }
            }

            else -> {
                val info = payload as MovieInfo
                delay(500L)
                val genre = info.genre
                val movieCategoryId = info.categoryId
                // Clear the previous results before loading the new ones.
                viewModel.relatedItems.value = emptyList()
                // launch returns at once, so invoke finishes before the related items load.
                viewModel.viewModelScope.launch(
                    block = StreamLoadContinuation(viewModel, movieCategoryId, genre, categoryId)
                )
            }
        }
    }
}
