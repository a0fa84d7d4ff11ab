/*
 * Steps the playback state to the episode that getPreviousEpisode returns, updating its id and
 * extension; a null episode leaves both states unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.seldadex.fiujobo.data.model.Episode

internal suspend fun updateEpisodeExtension(
    repository: PlayerViewModel,
    seriesId: Int,
    playEpisodeId: MutableIntState,
    episodeExtensionState: MutableState<String>,
) {
    val episode: Episode? = repository.getPreviousEpisode(seriesId, playEpisodeId.intValue)
    episode?.let { ep ->
        playEpisodeId.intValue = ep.id?.toIntOrNull() ?: playEpisodeId.intValue
        // Defaults to mp4 when the episode has no extension.
        episodeExtensionState.value = ep.containerExtension ?: "mp4"
    }
}
