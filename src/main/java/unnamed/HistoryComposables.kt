/*
 * Renders a TV watch-history screen. HistoryScreen subscribes to the repository's live, VOD,
 * series and movie history flows, and starts collectors that fill series and movie history from
 * the recent-id flows. It then lays out up to three horizontal sections in the order live, series,
 * movies. Each live and VOD entry becomes a HistoryCard, a focusable 16:9 tile whose text and
 * progress bar come from that entry, while HistorySectionLambda builds the series section. Clicks
 * go back to the caller through onChannelClick, onSeriesClick or onMovieClick, and the back key
 * goes to onBack.
 */
@file:JvmName("HistoryComposables")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Glow
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

@Composable
fun HistoryCard(title: String, subtitle: String, progress: Float, info: String, imageUrl: String?, onClick: () -> Unit) {
    // Local focus flag, used only to show the play icon; the scale, border and glow on focus come
    // from the Surface defaults.
    var isFocused by remember { mutableStateOf(false) }
    val defaults = ClickableSurfaceDefaults
    Surface(
        onClick = onClick,
        modifier = Modifier.width(220.dp).aspectRatio(16f / 9f).onFocusChanged { isFocused = it.isFocused },
        shape = defaults.shape(RoundedCornerShape(12.dp)),
        scale = defaults.scale(focusedScale = 1.15f),
        border = defaults.border(focusedBorder = Border(BorderStroke(4.dp, Color.White), shape = RoundedCornerShape(12.dp))),
        glow = defaults.glow(focusedGlow = Glow(Color.White.copy(alpha = 0.25f), 20.dp)),
        colors = defaults.colors(containerColor = Color(0xFF1A1A1A), focusedContainerColor = Color(0xFF1A1A1A))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the image area whatever height the text column below leaves free.
            // The grey background shows through when there is no image.
            Box(modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xFF404040)), contentAlignment = Alignment.Center) {
                // A null or empty URL skips the image entirely and leaves only the grey box.
                if (!imageUrl.isNullOrEmpty()) {
                    androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxSize()) {
                        // The measured slot size is turned into pixels and passed to ImageFetcher
                        // as a target size. At a density of 2.0, for example, the 220dp width
                        // becomes 440px.
                        val w = with(LocalDensity.current) { maxWidth.roundToPx() }
                        val h = with(LocalDensity.current) { maxHeight.roundToPx() }
                        ImageFetcher(imageUrl = imageUrl, contentScale = ContentScale.Crop, contentDescription = null, modifier = Modifier.fillMaxSize(), targetWidth = w, targetHeight = h, quality = 50)
                    }
                }
                // The play icon is drawn after the image, so it sits on top of it, centred by the
                // Box's contentAlignment.
                if (isFocused) Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.size(48.dp))
            }
            Column(modifier = Modifier.padding(10.dp).fillMaxWidth()) {
                AutoMarqueeText(text = title, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.labelLarge)
                Spacer(modifier = Modifier.height(4.dp))
                // info and subtitle are each left out when empty, so a card can show zero, one or
                // two lines under the title.
                if (info.isNotEmpty()) Text(text = info, color = Color.LightGray, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle.isNotEmpty()) Text(text = subtitle, color = ModernGrayText, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(modifier = Modifier.height(8.dp))
                // Progress track: a 4dp grey bar with a fill whose width is the progress fraction
                // of the track. For example, 0.42 fills 42%.
                Box(modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)).background(Color.Gray.copy(alpha = 0.3f))) {
                    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(fraction = progress).background(ModernGradient))
                }
            }
        }
    }
}

@Composable
fun HistoryScreen(repository: PlayerViewModel, onBack: () -> Unit, onChannelClick: (Int) -> Unit, onMovieClick: (Int) -> Unit, onSeriesClick: (Int) -> Unit) {
    // Each collectAsState subscription recomposes the screen whenever its flow emits a new list.
    val liveH by repository.liveHistory.collectAsState()
    val vodH by repository.vodHistory.collectAsState()
    // The history's section (MovieSeriesHistoryCollector on the watched ids): the series being
    // watched, at their last episode, and each watched movie's time left.
    val seriesH = repository.seriesHistory.collectAsState()
    // movieH never decides whether a section shows. It only supplies the remaining-time line on
    // movie cards.
    val movieH by repository.movieHistory.collectAsState()
    // LaunchedEffect(Unit) starts this collection once when the screen enters composition and
    // cancels it when the screen leaves. Keeping the series and movie collections in separate
    // effects lets them run at the same time, since one collect call would block the next in a
    // shared coroutine.
    LaunchedEffect(Unit) { repository.recentSeriesIds.collect(MovieSeriesHistoryCollector(repository, 1)) }
    LaunchedEffect(Unit) { repository.recentMovieIds.collect(MovieSeriesHistoryCollector(repository, 0)) }
    // Started once per entry into composition, alongside the two collectors.
    LaunchedEffect(Unit) { repository.preloadCategories("movie") }
    // While this screen is composed, the back key calls onBack instead of the default back
    // behaviour.
    BackHandler(onBack = onBack)
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.TopStart) {
        // The empty message appears only when all three lists are empty. Otherwise only the non-empty
        // sections are built.
        if (liveH.isEmpty() && vodH.isEmpty() && seriesH.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = "No hay historial de recién vistos", color = Color.Gray, style = MaterialTheme.typography.headlineSmall)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 64.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The header, the card row and the trailing spacer are separate lazy items, so an
                // empty live list adds none of them.
                if (liveH.isNotEmpty()) {
                    item { Text("Canales Recién Vistos", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = Color.White) }
                    item {
                        LazyRow(contentPadding = PaddingValues(end = 32.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The logo falls back to a placeholder image when streamIcon is empty.
                            // On click, playStream runs only if recentChannels holds a channel
                            // whose streamId equals item.id. onChannelClick is called whether or
                            // not such a channel is found. The info line reads "Canal actual" when
                            // epgChannelId is set, and "Live TV" otherwise.
                            items(liveH) { item ->
                                val logo = item.streamIcon.ifEmpty { "https://via.placeholder.com/600x338/000000/FFFFFF?text=+" }
                                // A progressPercent of 42 gives a 0.42 bar and a subtitle like
                                // "42% visto • <epgTitle>". Live items go to onChannelClick.
                                HistoryCard(title = item.name, subtitle = if (item.epgTitle.isNotEmpty()) "${item.progressPercent}% visto • ${item.epgTitle}" else "${item.progressPercent}% visto", progress = item.progressPercent / 100f, info = if (item.epgChannelId.isNotEmpty()) "Canal actual" else "Live TV", imageUrl = logo) { repository.recentChannels.value.find { it.streamId == item.id }?.let { repository.playStream(it) }; onChannelClick(item.id) }
                            }
                        }
                    }
                    // This gap follows only the live section. The series and movie sections add no
                    // spacer of their own.
                    item { Spacer(Modifier.height(32.dp)) }
                }
                // The series section is a single lazy item. It receives the State object seriesH
                // rather than its current value, and its click handler casts the item to
                // SeriesHistory to pass seriesId to onSeriesClick.
                if (seriesH.value.isNotEmpty()) item(content = HistorySectionLambda(seriesH, { onSeriesClick((it as SeriesHistory).seriesId) }, 0) as @Composable LazyItemScope.() -> Unit)
                if (vodH.isNotEmpty()) {
                    item { Text("Películas Recién Vistas", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = Color.White) }
                    item {
                        LazyRow(contentPadding = PaddingValues(end = 32.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The card image falls back from backdropPath to posterPath, then to
                            // streamIcon, then to a placeholder, taking the first non-empty one.
                            items(vodH) { item ->
                                val bg = item.backdropPath.ifEmpty { item.posterPath.ifEmpty { item.streamIcon.ifEmpty { "https://via.placeholder.com/600x338/000000/FFFFFF?text=+" } } }
                                // Both date fields are joined before the non-digits are removed
                                // and the first four digits are kept. For example, "7" and "12345"
                                // give "7123", and if neither field has a digit the subtitle shows
                                // only the percentage. info is the remainingTime of the movieH
                                // entry with the same movieId, or "Película" when none matches.
                                val releaseYear = "${item.info.releaseDate}${item.info.releasedate}".filter { it.isDigit() }.take(4)
                                // Movie items go to onMovieClick, never onChannelClick.
                                HistoryCard(title = item.name, subtitle = if (releaseYear.isNotEmpty()) "${item.progressPercent}% visto • $releaseYear" else "${item.progressPercent}% visto", progress = item.progressPercent / 100f, info = movieH.find { it.movieId == item.id }?.remainingTime ?: "Película", imageUrl = bg) { onMovieClick(item.id) }
                            }
                        }
                    }
                }
            }
        }
    }
}
