/*
 * Renders a titled track picker inside a box: an optional "Desactivar" row that selects -1, then
 * one row per trackList track found in allTracks. Selection state and onSelect use a track's
 * position in allTracks, found with indexOf, while labels use its position in trackList. Each
 * label is the Spanish display name of the track's language, or "Pista n" when the language is
 * unknown or unreadable. The focusRequester goes to the disable row when it is shown, otherwise to
 * the trackList row at index 0 if that track is in allTracks.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import java.util.ArrayList

import tv.danmaku.ijk.media.player.misc.ITrackInfo

@Composable
fun BoxScope.TrackSelectionContent(
    title: String,
    trackList: ArrayList<ITrackInfo>,
    showDisableOption: Boolean,
    selectedIndex: Int,
    allTracks: List<ITrackInfo>, // lista para comparar índices
    onSelect: (Int) -> Unit,
    focusRequester: FocusRequester,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // With the disable option on, an empty trackList still shows the Desactivar row instead of
        // this message.
        if (trackList.isEmpty() && !showDisableOption) {
            Text(
                text = "No se encontraron pistas",
                color = Color.Gray,
                fontSize = 12.sp
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                if (showDisableOption) {
                    // Shows as selected for -1 and for any index at or beyond
                    // allTracks.size, so an out-of-range selection reads as "off". Takes
                    // the focus requester when shown.
                    TrackItem(
                        label = "Desactivar",
                        isSelected = selectedIndex == -1 || selectedIndex >= allTracks.size,
                        onClick = { onSelect(-1) },
                        modifier = Modifier.focusRequester(focusRequester)
                    )
                }
                // index is the position in trackList and only numbers the label; onSelect gets the
                // track's position in allTracks. Tracks absent from allTracks are
                // skipped.
                trackList.forEachIndexed { index, track ->
                    // --- busca el índice original ---
                    val originalIndex = allTracks.indexOf(track)
                    if (originalIndex != -1) {
                        val isSelected = originalIndex == selectedIndex
                        // A null language counts as undetermined and falls back to a numbered
                        // label.
                        val rawLang = track.language ?: "und"
                        // Any exception while building the display name falls back to the numbered
                        // label.
                        val label = try {
                            // For example "en" gives the display name "inglés", capitalized to
                            // "Inglés"; "und" at trackList index 1 gives "Pista 2", so numbering
                            // can skip values when tracks were filtered out.
                            if (rawLang == "und" || rawLang.isBlank()) "Pista ${index + 1}"
                            else java.util.Locale(rawLang).getDisplayLanguage(java.util.Locale("es"))
                                .replaceFirstChar { it.uppercase() }
                        } catch (e: Exception) {
                            "Pista ${index + 1}"
                        }
                        TrackItem(
                            label = label,
                            isSelected = isSelected,
                            onClick = { onSelect(originalIndex) },
                            modifier = if (!showDisableOption && index == 0) {
                                Modifier.focusRequester(focusRequester)
                            } else {
                                Modifier
                            }
                        )
                    }
                }
            }
        }
    }
}
