/*
 * Asks the repository for the episode after the current id in a series. If there is one, it
 * advances the id state and sets the extension; otherwise it calls onMissingEpisode.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun loadEpisodeExtension(
    repository: PlayerViewModel,
    seriesId: Int,
    onMissingEpisode: () -> Unit,
    actualEpisodeIdState: MutableIntState,
    episodeExtensionState: MutableState<String>
) {
    val episode = repository.getNextEpisode(seriesId, actualEpisodeIdState.intValue)
    if (episode != null) {
        // A null or non-numeric episode id keeps the current id, so only the extension changes.
        actualEpisodeIdState.intValue = episode.id?.toIntOrNull() ?: actualEpisodeIdState.intValue
        episodeExtensionState.value = episode.containerExtension ?: "mp4"
    } else {
        onMissingEpisode()
    }
}
