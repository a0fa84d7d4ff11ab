package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.Movie

// Pieces of the novelas, kids, favourites and history screens.

/** A row of a continue-watching list: a movie or a series episode. */
sealed interface VodItem

/** A movie being watched: [progress] is position / duration (0..1), [remainingTime] e.g. "1h 30m restantes". */
data class MovieHistory(
    val movieId: Int,
    val title: String,
    val yearOrGenre: String,
    val progress: Float,
    val remainingTime: String,
    val backdropPath: String,
) : VodItem

/** A series being watched, at its last episode ("T2:E5" and the episode's title). */
data class SeriesHistory(
    val seriesId: Int,
    val showTitle: String,
    val episodeTitle: String,
    val seasonAndEpisode: String,
    val progress: Float,
    val remainingTime: String,
    val stillPath: String,
) : VodItem

/** The release date fields of a history item. */
data class MediaInfo(val releaseDate: String = "", val releasedate: String = "")

/** A card of the history screen: a live channel ([isLive]) or a movie, with how much of it was seen. */
data class UniversalMedia(
    val id: Int,
    val isLive: Boolean,
    val name: String,
    val streamIcon: String = "",
    val epgChannelId: String = "",
    val epgTitle: String = "",
    val backdropPath: String = "",
    val posterPath: String = "",
    val progressPercent: Int = 0,
    val info: MediaInfo = MediaInfo(),
) {
    companion object {
        /** A channel, with the programme airing now and how far into it we are. */
        fun live(stream: LiveStream, listings: List<EpgListing>): UniversalMedia {
            val now = System.currentTimeMillis() / 1000L
            val current = listings.firstOrNull { (it.startTimestamp ?: 0L) <= now && now <= (it.stopTimestamp ?: Long.MAX_VALUE) }
            val start = current?.startTimestamp ?: 0L
            val stop = current?.stopTimestamp ?: 0L
            val percent = if (stop > start) ((now - start) * 100L / (stop - start)).toInt() else 0
            return UniversalMedia(
                id = stream.streamId ?: 0, isLive = true, name = stream.name.orEmpty(),
                streamIcon = stream.streamIcon.orEmpty(), epgChannelId = stream.epgChannelId.orEmpty(),
                epgTitle = current?.getDecodedTitle().orEmpty(), progressPercent = percent,
            )
        }

        /** A movie, with its saved position and duration. */
        fun movie(movie: Movie, position: Long, duration: Long) = UniversalMedia(
            id = movie.streamId ?: 0, isLive = false, name = movie.name.orEmpty(),
            streamIcon = movie.streamIcon.orEmpty(),
            progressPercent = if (duration > 0L) (position * 100L / duration).toInt().coerceIn(0, 100) else 0,
        )
    }
}

/** A side-bar tab of the novelas screen; its label is NovelaLabel. */
@Composable
fun CategoryTab(name: String, isSelected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) Color(ThemeColors.selector()) else Color.Transparent,
            contentColor = if (isSelected) Color.White else Color.Gray,
            focusedContainerColor = Color(ThemeColors.login()),
            focusedContentColor = Color.White,
        )
    ) {
        NovelaLabel(name, isSelected).invoke(this, currentComposer, 0)
    }
}

/** A movie poster of the novelas and kids grids, with its name over it while [isSelected]. */
@Composable
fun MovieCard(movie: Movie, isSelected: Boolean, height: Dp, modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(height).aspectRatio(0.7f)) {
        AsyncImage(model = movie.streamIcon, contentDescription = movie.name, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(Color(0xFF1E293B)), contentScale = ContentScale.Crop)
        if (isSelected) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).padding(4.dp), contentAlignment = Alignment.BottomCenter) {
                Text(text = movie.name.orEmpty(), color = Color.White, fontSize = 11.sp, maxLines = 3, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 8.dp))
            }
        }
    }
}

/** The looks of a favourites card; the poster (ContentBlock variant 0) is the one there is. */
object CardVariant {
    const val MinimalShadow = 0
}

const val CardMinimalShadow = CardVariant.MinimalShadow

/** A titled row of favourite posters. */
@Composable
fun <T> CardRow(
    title: String,
    items: List<T>,
    onItemClick: (T) -> Unit,
    getImageUrl: (T) -> String?,
    getLabel: (T) -> String?,
    cardMode: Int,
) {
    Column {
        Text(text = title, modifier = Modifier.padding(start = 8.dp, bottom = 8.dp), color = Color.White.copy(alpha = 0.9f), style = MaterialTheme.typography.titleMedium)
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            items(items) { item ->
                if (cardMode == CardVariant.MinimalShadow) {
                    FavoritePosterCard(getLabel(item).orEmpty(), getImageUrl(item).orEmpty()) { onItemClick(item) }
                }
            }
        }
    }
}

/**
 * A card's click: kinds 0 and 1 (favourite series/movie, or any item) hand [first], the item, to
 * [second]; kinds 2 and 3 (series/movie history) hand [second] to [first].
 */
class ButtonClickAction(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind < 2) (second as (Any?) -> Unit).invoke(first) else (first as (Any?) -> Unit).invoke(second)
    }
}

/** The posters of one favourites row: kind 0 series, 1 movies (CardItemContent). */
class FavoritesRowContent(private val kind: Int, private val onClick: (Any?) -> Unit, private val items: List<Any?>) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            (CardItemContent(kind, onClick, items) as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(this, index, currentComposer, 0)
        }
    }
}

/** The cards of one continue-watching row: variant 0 series, any other movies (CardItemContent kinds 2 and 3). */
class RowItemsContent(private val state: State<List<VodItem>?>, private val onClick: (Any?) -> Unit, private val variant: Int) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val list = state.value.orEmpty()
        scope.items(list.size) { index ->
            (CardItemContent(if (variant == 0) 2 else 3, onClick, list) as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(this, index, currentComposer, 0)
        }
    }
}

/** The three info lines shown over a history card (kind 0). */
class HistoryCardInfo(private val line1: String, private val line2: String, private val line3: String, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = line1, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (line2.isNotEmpty()) Text(text = line2, color = Color.LightGray, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (line3.isNotEmpty()) Text(text = line3, color = Color.LightGray, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** Text that scrolls sideways when it does not fit. */
@Composable
fun AutoMarqueeText(text: String, color: Color, fontWeight: FontWeight?, maxLines: Int, style: TextStyle) {
    Text(text = text, color = color, fontWeight = fontWeight, maxLines = maxLines, style = style, modifier = Modifier.basicMarquee())
}

/** An image fetched at the size it is shown; below [quality] 100 it may be decoded as RGB_565. */
@Composable
fun ImageFetcher(imageUrl: String, contentScale: ContentScale, contentDescription: String?, modifier: Modifier, targetWidth: Int, targetHeight: Int, quality: Int) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).size(targetWidth.coerceAtLeast(1), targetHeight.coerceAtLeast(1)).allowRgb565(quality < 100).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/** The grey of secondary card text. */
val ModernGrayText = Color(0xFF9E9E9E)

/** The progress bar's fill: the theme's selector colour into its login colour. */
val ModernGradient: Brush get() = Brush.horizontalGradient(listOf(Color(ThemeColors.selector()), Color(ThemeColors.login())))

/** Modifier.padding(horizontal, vertical) in dp, for Java (NovelaLabel). */
fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** VodPosterView with its sizes in dp as plain numbers, for Java (CardItemContent's default kind). */
@Composable
fun vodPosterView(item: Any, onClick: () -> Unit, modifier: Modifier? = null, showLabel: Boolean = false, showTitle: Boolean = false, width: Float = 150f, height: Float = 225f) {
    VodPosterView(item, onClick, modifier ?: Modifier, showLabel, showTitle, width.dp, height.dp)
}
