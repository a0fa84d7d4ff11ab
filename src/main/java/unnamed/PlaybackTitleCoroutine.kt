package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackTitleCoroutine(
    private val repository: PlayerViewModel,
    private val mediaType: String,
    private val episodeIndex: Int,
    private val episodeNumberState: MutableIntState,
    private val titleState: MutableState<String>,
    private val durationState: MutableLongState,
    private val progressState: MutableLongState,
    private val idState: MutableState<String>,
    private val positionState: MutableState<String>,
    private val subtitleState: MutableLongState
) {
    private var durationMs: Long = 0L
    suspend fun run(scope: CoroutineScope) {
        val currentId = episodeNumberState.intValue
        // The stored time is looked up by the episode number as a string, and it fills both the
        // duration and the progress state.
        durationMs = repository.repository.getSavedPosition(currentId.toString())

        val savedPosMs = repository.buildVodUrl(episodeNumberState.intValue, mediaType, titleState.value)

        durationState.longValue = durationMs
        progressState.longValue = durationMs
        idState.value = savedPosMs

        val launchedId = episodeNumberState.intValue
        // The call runs in the repository's viewModelScope, so it outlives this coroutine. The id
        // is read beforehand, so later changes to episodeNumberState do not change what gets
        // recorded.
        repository.viewModelScope.launch {
            repository.repository.recordPlayback(launchedId, mediaType)
        }

        // Resolver nombres/títulos
        if (mediaType != "movie"){
            if (episodeIndex != -1) {
                val details = repository.repository.getSeriesDetails(episodeIndex)
                var episodeTitle = details?.info?.name ?: "Serie"
                // Episodes of all seasons are searched. Null or non-numeric ids never match.
                val episode = details?.episodes?.values?.flatten()?.find { ep ->
                    val id = ep.id ?: return@find false
                    val num = id.toIntOrNull()
                    if (num != null && num == episodeNumberState.intValue) return@find true
                    false
                }
                if (episode != null) {
                    // For season 2, episode 5 this gives "<name> - S2 E5: <title>".
                    episodeTitle = "$episodeTitle - S${episode.season} E${episode.episodeNum}: ${episode.title}"
                }
                positionState.value = episodeTitle
            } else {
                positionState.value = "Reproduciendo..."
            }
        } else {
            // If the movie name is missing, positionState keeps its previous value.
            repository.repository.getMovieDetails(episodeNumberState.intValue)?.info?.name?.let {
                positionState.value = it
            }
        }

        // Only stored times over 10 s are written. Shorter ones leave subtitleState as it was.
        if (durationMs > 10_000L) {
            subtitleState.longValue = durationMs
        }
    }
}
