/*
 * Moves input focus back to a screen element, but only while search is active. It checks three
 * cases in order: the search category, a non-empty stream list, then a non-empty recent list.
 * These lead to the search field, the bottom requester after scrolling, or the list requester.
 * Each focus request waits 100 ms first.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.delay

class FocusRestoreCoroutine(
    private val searchFocusRequester: FocusRequester,
    private val listState: LazyListState,
    private val bottomFocusRequester: FocusRequester,
    private val listFocusRequester: FocusRequester,
    private val isSearchActive: MutableState<Boolean>,
    private val selectedCategory: MutableState<Category?>,
    private val liveStreams: State<List<LiveStream>>,
    private val selectedStreamId: State<Int?>,
    private val firstStreamId: State<Int?>,
    private val recentStreams: State<List<LiveStream>>,
) {
    suspend fun restore() {
        if (isSearchActive.value) {
            if (selectedCategory.value?.id == "search") {
                delay(100)
                searchFocusRequester.requestFocus()
            } else if (liveStreams.value.isNotEmpty()) {
                // The selected stream id wins over the first stream id. If no stream matches,
                // indexOfFirst returns -1 and focus goes to the list requester without scrolling.
                val targetId = selectedStreamId.value ?: firstStreamId.value
                val index = liveStreams.value.indexOfFirst { it.streamId == targetId }
                if (index != -1) {
                    listState.scrollToItem(index)
                    delay(100)
                    bottomFocusRequester.requestFocus()
                } else {
                    delay(100)
                    listFocusRequester.requestFocus()
                }
            } else if (recentStreams.value.isNotEmpty()) {
                delay(100)
                listFocusRequester.requestFocus()
            }
        }
    }
}
