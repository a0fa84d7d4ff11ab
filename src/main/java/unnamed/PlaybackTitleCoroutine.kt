package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackTitleCoroutine(
    private val viewModel: PlayerViewModel,
    private val mediaType: String,
    private val seriesId: Int,
    private val streamIdState: MutableIntState,
    private val extensionState: MutableState<String>,
    private val currentPositionState: MutableLongState,
    private val seekPositionState: MutableLongState,
    private val urlState: MutableState<String>,
    private val titleText: MutableState<String>,
    private val savedPositionState: MutableLongState
) {
    private var savedPositionMs: Long = 0L
    suspend fun run(scope: CoroutineScope) {
        val currentId = streamIdState.intValue
        // The stored position is looked up by the stream id as a string, and it fills both the
        // current and the seek position.
        savedPositionMs = viewModel.repository.getSavedPosition(currentId.toString())

        val url = viewModel.buildVodUrl(streamIdState.intValue, mediaType, extensionState.value)

        currentPositionState.longValue = savedPositionMs
        seekPositionState.longValue = savedPositionMs
        urlState.value = url

        val launchedId = streamIdState.intValue
        // The call runs in the view model's viewModelScope, so it outlives this coroutine. The id
        // is read beforehand, so later changes to streamIdState do not change what gets
        // recorded.
        viewModel.viewModelScope.launch {
            viewModel.repository.recordPlayback(launchedId, mediaType)
        }

        // Resolver nombres/títulos
        if (mediaType != "movie"){
            if (seriesId != -1) {
                val details = viewModel.repository.getSeriesDetails(seriesId)
                var episodeTitle = details?.info?.name ?: "Serie"
                // Episodes of all seasons are searched. Null or non-numeric ids never match.
                val episode = details?.episodes?.values?.flatten()?.find { ep ->
                    val id = ep.id ?: return@find false
                    val num = id.toIntOrNull()
                    if (num != null && num == streamIdState.intValue) return@find true
                    false
                }
                if (episode != null) {
                    // For season 2, episode 5 this gives "<name> - S2 E5: <title>".
                    episodeTitle = "$episodeTitle - S${episode.season} E${episode.episodeNum}: ${episode.title}"
                }
                titleText.value = episodeTitle
            } else {
                titleText.value = "Reproduciendo..."
            }
        } else {
            // If the movie name is missing, titleText keeps its previous value.
            viewModel.repository.getMovieDetails(streamIdState.intValue)?.info?.name?.let {
                titleText.value = it
            }
        }

        // Only stored times over 10 s are written. Shorter ones leave savedPositionState as it was.
        if (savedPositionMs > 10_000L) {
            savedPositionState.longValue = savedPositionMs
        }
    }
}
