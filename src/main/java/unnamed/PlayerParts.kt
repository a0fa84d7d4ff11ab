package unnamed

import android.net.TrafficStats
import android.os.Process
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.seldadex.fiujobo.data.model.Episode
import com.seldadex.fiujobo.data.model.ImageUrlParser
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.MovieDetails
import com.seldadex.fiujobo.data.model.Series
import com.seldadex.fiujobo.data.model.SeriesDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

// ---------------------------------------------------------------------------------------------
// Movie / series detail screen (VodDetailScreenKt.kt)
// ---------------------------------------------------------------------------------------------

/** One button per season; the selected season keeps the focus colour. */
fun LazyListScope.SeasonItems(seasons: List<String>, selectedSeason: String?, onSeasonClick: (String) -> Unit) {
    items(seasons) { season ->
        val selected = season == selectedSeason
        Button(
            onClick = { onSeasonClick(season) },
            shape = ButtonDefaults.shape(shape = RoundedCornerShape(4.dp)),
            colors = ButtonDefaults.colors(
                containerColor = if (selected) Color(ThemeColors.login()) else Color.White.copy(alpha = 0.2f),
                contentColor = Color.White,
                focusedContainerColor = Color(ThemeColors.login()),
                focusedContentColor = Color.White
            )
        ) { Text("Temporada $season", fontSize = 12.sp) }
    }
}

/**
 * One button per episode; a click plays it. The episode played last carries [focusRequester], so
 * the screen can move the focus onto it.
 */
fun LazyListScope.EpisodeItems(
    episodes: List<Episode>,
    selectedEpisodeId: String?,
    focusRequester: FocusRequester,
    onPlay: (Int, String, String) -> Unit,
    seriesId: Int
) {
    items(episodes) { episode ->
        val watched = episode.id != null && episode.id == selectedEpisodeId
        Button(
            onClick = { episode.id?.toIntOrNull()?.let { onPlay(it, "series", episode.containerExtension ?: "mp4") } },
            modifier = if (watched) Modifier.focusRequester(focusRequester) else Modifier,
            shape = ButtonDefaults.shape(shape = RoundedCornerShape(4.dp)),
            colors = ButtonDefaults.colors(
                containerColor = if (watched) Color.White.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.2f),
                contentColor = Color.White,
                focusedContainerColor = Color(ThemeColors.login()),
                focusedContentColor = Color.White
            )
        ) {
            Column {
                Text("E${episode.episodeNum ?: ""}", fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(episode.title.orEmpty(), fontSize = 11.sp, maxLines = 1)
            }
        }
    }
}

/** Suggestion posters; a click opens the detail of that movie (or series) by its id. */
fun LazyListScope.RowItemsContent(suggestions: List<Any>, onSuggestionClick: (String) -> Unit) {
    items(suggestions) { item ->
        val id = (item as? Movie)?.streamId ?: (item as? Series)?.seriesId
        Card(onClick = { id?.let { onSuggestionClick(it.toString()) } }, modifier = Modifier.width(100.dp).height(150.dp)) {
            AsyncImage(
                model = (item as? Movie)?.streamIcon ?: (item as? Series)?.cover,
                contentDescription = (item as? Movie)?.name ?: (item as? Series)?.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Back on the screen (ON_RESUME, e.g. after the player), a series re-reads the episode played last,
 * selects its season and focuses it (StreamLoadContinuation's last case).
 */
fun DisposableEffectScope.ScreenDisposableEffect(
    owner: LifecycleOwner, isMovie: Boolean, scope: CoroutineScope, viewModel: PlayerViewModel, id: Int,
    episodeRq: FocusRequester, playBtnRq: FocusRequester, episodeIdState: MutableState<String?>,
    seriesState: MutableState<SeriesDetails?>, selectedSeasonId: MutableState<String?>
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && !isMovie) {
            scope.launch(block = StreamLoadContinuation(viewModel, id, episodeRq, playBtnRq, episodeIdState, seriesState, selectedSeasonId))
        }
        // Left for another route (the player): the continuation's delayed focus request must not pull the focus back here.
        if (event == Lifecycle.Event.ON_STOP) scope.coroutineContext.cancelChildren()
    }
    owner.lifecycle.addObserver(observer)
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

/** The VOD categories, which the suggestions look the movie's category up in (cached after the first call). */
suspend fun CategoryLoadEffect(viewModel: PlayerViewModel) {
    viewModel.repository.getVodCategories()
}

/** Once details are shown, the focus goes to the episode played last, else to "Reproducir". */
suspend fun FocusPlayTarget(
    isMovie: Boolean, episodeRq: FocusRequester, playBtnRq: FocusRequester, detailsState: MutableState<MovieDetails?>,
    seriesState: MutableState<SeriesDetails?>, episodeIdState: MutableState<String?>, owner: LifecycleOwner
) {
    if (detailsState.value == null && seriesState.value == null) return
    delay(300L)
    // Another route (the player) is shown once this entry is below STARTED, though it still fades out: the focus is left to it.
    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    // A requester with no attached node throws; the play button is the fallback.
    try {
        if (!isMovie && episodeIdState.value != null) episodeRq.requestFocus() else playBtnRq.requestFocus()
    } catch (e: IllegalStateException) {
        try { playBtnRq.requestFocus() } catch (e: IllegalStateException) { }
    }
}

/** The backdrop: the first backdrop_path, else the poster, made absolute against the server. */
suspend fun ResolveBackdrop(
    viewModel: PlayerViewModel, isMovie: Boolean, detailsState: MutableState<MovieDetails?>,
    seriesState: MutableState<SeriesDetails?>, activeBg: MutableState<String?>
) {
    val info = (if (isMovie) detailsState.value?.info else seriesState.value?.info) ?: return
    val raw = ImageUrlParser.extractUrl(info.backdropPath, true) ?: if (isMovie) info.movieImage else info.cover
    activeBg.value = ImageUrlParser.resolve(raw, viewModel.repository.getServerHost())
}

/** "Reproducir": a movie plays itself; a series plays the first episode of its first season. */
fun PlaySelection(
    isMovie: Boolean, onPlay: (Int, String, String) -> Unit, id: Int,
    detailsState: MutableState<MovieDetails?>, seriesState: MutableState<SeriesDetails?>
) {
    if (isMovie) {
        onPlay(id, "movie", detailsState.value?.movieData?.containerExtension ?: "mp4")
        return
    }
    val episodes = seriesState.value?.episodes ?: return
    val season = episodes.keys.sortedWith(compareBy<String> { it.toIntOrNull() }).firstOrNull() ?: return
    val episode = episodes[season]?.sortedWith(compareBy<Episode> { it.episodeNum })?.firstOrNull() ?: return
    episode.id?.toIntOrNull()?.let { onPlay(it, "series", episode.containerExtension ?: "mp4") }
}

// ---------------------------------------------------------------------------------------------
// Player pieces shared by PlayerScreen, the live screen and the home preview
// ---------------------------------------------------------------------------------------------

/** ThemeGradients' glow, called with a Dp from outside the object. */
fun Modifier.withGlow(radius: Dp): Modifier = with(ThemeGradients) { withGlow(radius.value) }

fun ThemeGradients.withGlow(modifier: Modifier, radius: Dp): Modifier = modifier.withGlow(radius)

fun <T> setStateValue(state: MutableState<T>, value: T) {
    state.value = value
}

/** Whether the server still answers for the stream: a HEAD request with a 2xx reply; any failure is false. */
fun streamContentGuarded(endpoints: List<String>?, url: String): Boolean = (endpoints ?: listOf(url)).any {
    try {
        RetrofitFactory.httpClient.newCall(Request.Builder().url(it).head().build()).execute().use { response -> response.isSuccessful }
    } catch (e: Exception) {
        false
    }
}

/** Labels of the resume prompt's buttons. */
object ButtonLambdas {
    val resumeContent: @Composable RowScope.() -> Unit = { PromptButtonLabel("Continuar") }
    val restartContent: @Composable RowScope.() -> Unit = { PromptButtonLabel("Desde inicio") }
}

@Composable
private fun PromptButtonLabel(text: String) {
    Text(text = text, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
}

/**
 * The resume prompt's buttons. The first form resumes at the saved position; the second starts
 * over and forgets the saved position. Either way the prompt closes for good and playback runs.
 */
class ResumePromptAction private constructor(
    private val viewModel: PlayerViewModel,
    private val target: MutableLongState,
    private val restart: Boolean,
    private val promptVisible: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val dismissed: MutableState<Boolean>
) : () -> Unit {
    constructor(viewModel: PlayerViewModel, promptVisible: MutableState<Boolean>, position: MutableLongState, duration: MutableLongState, isPlaying: MutableState<Boolean>, dismissed: MutableState<Boolean>) :
        this(viewModel, position, false, promptVisible, isPlaying, dismissed)

    constructor(viewModel: PlayerViewModel, savedPosition: MutableLongState, duration: MutableLongState, promptVisible: MutableState<Boolean>, isPlaying: MutableState<Boolean>, dismissed: MutableState<Boolean>) :
        this(viewModel, savedPosition, true, promptVisible, isPlaying, dismissed)

    override fun invoke() {
        if (restart) target.longValue = 0L
        promptVisible.value = false
        dismissed.value = true
        viewModel.seekTo(target.longValue)
        viewModel.start()
        isPlaying.value = true
    }
}

/** A row of the track lists: the label, with a check mark when selected. */
@Composable
fun TrackItem(label: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.colors(containerColor = Color.Transparent, contentColor = Color.White, focusedContainerColor = ThemeGradients.primaryColor, focusedContentColor = Color.White),
        content = trackItemContent(label, isSelected)
    )
}

// The listeners PlayerListenerInstaller puts on the player. Their states, by the installer's
// argument order: 5 buffering, 6 loading, 7 error code, 8 buffered percent, 9 message, 10/11 video
// width/height, 12-14 the caller's onPrepared/onCompletion/onBufferingUpdate, 15 live, 16 scope,
// 17 reload requests, 18 error.

class PreparedListener(
    private val viewModel: PlayerViewModel, private val volume: Float, private val autoPlay: Boolean, private val owner: LifecycleOwner,
    private val buffering: MutableState<Boolean>, private val loading: MutableState<Boolean>, private val errorCode: MutableIntState,
    private val bufferPercent: MutableIntState, private val message: MutableState<String?>, private val videoWidth: MutableIntState,
    private val videoHeight: MutableIntState, private val onPrepared: State<(Long) -> Unit>
) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: IMediaPlayer) {
        buffering.value = false
        loading.value = false
        errorCode.intValue = 0
        bufferPercent.intValue = 0
        message.value = null
        videoWidth.intValue = mp.videoWidth
        videoHeight.intValue = mp.videoHeight
        mp.setVolume(volume, volume)
        // Playback runs only while the screen is in front; otherwise ON_RESUME's attach task starts it.
        if (autoPlay && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) mp.start() else mp.pause()
        onPrepared.value(mp.duration)
    }
}

/** Kind 2: video size changes; kind 3: info events (buffering start/end, first frame). */
class IndexedPlayerListener private constructor(
    private val buffering: MutableState<Boolean>, private val loading: MutableState<Boolean>?,
    private val videoWidth: MutableIntState?, private val videoHeight: MutableIntState?, private val kind: Int
) : IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {
    constructor(buffering: MutableState<Boolean>, videoWidth: MutableIntState, videoHeight: MutableIntState, kind: Int) :
        this(buffering, null, videoWidth, videoHeight, kind)

    constructor(viewModel: PlayerViewModel, buffering: MutableState<Boolean>, loading: MutableState<Boolean>, kind: Int) :
        this(buffering, loading, null, null, kind)

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        videoWidth?.intValue = width
        videoHeight?.intValue = height
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> buffering.value = true
            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> buffering.value = false
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> loading?.value = false
        }
        return true
    }
}

/** Completion (callback with no argument) and buffering updates (callback with the percent). */
class StateUpdateListener(private val buffering: MutableState<Boolean>, private val callback: State<Function<Unit>>) :
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCompletion(mp: IMediaPlayer) {
        buffering.value = false
        (callback.value as () -> Unit)()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        (callback.value as (Int) -> Unit)(percent)
    }
}

/** A live stream is reloaded up to three times, 2 s apart; anything else ends in the error state. */
class PlayerErrorListener(
    private val isLive: Boolean, private val scope: CoroutineScope, private val buffering: MutableState<Boolean>,
    private val loading: MutableState<Boolean>, private val errorCode: MutableIntState, private val reloads: MutableIntState,
    private val hasError: MutableState<Boolean>
) : IMediaPlayer.OnErrorListener {
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        buffering.value = false
        errorCode.intValue = what
        if (isLive && reloads.intValue < 3) {
            scope.launch {
                delay(2000L)
                reloads.intValue++
            }
        } else {
            loading.value = false
            hasError.value = true
        }
        return true
    }
}

/** Kind 4: timed text, shown as the view model's subtitle line. */
class TimedTextListener(private val kind: Int, private val viewModel: PlayerViewModel, private val buffering: MutableState<Boolean>) :
    IMediaPlayer.OnTimedTextListener {
    override fun onTimedText(mp: IMediaPlayer, text: IjkTimedText?) {
        viewModel.subtitleText.value = text?.text.orEmpty()
    }
}

/** Puts the player on the surface, at the view's volume, and resumes it when it has a stream. */
class SurfaceAttachTask(
    private val holder: SurfaceHolder, private val volume: Float, private val autoPlay: Boolean, private val loading: MutableState<Boolean>
) : (IjkMediaPlayer) -> Unit {
    override fun invoke(player: IjkMediaPlayer) {
        player.setDisplay(holder)
        player.setVolume(volume, volume)
        if (autoPlay && player.dataSource != null && !player.isPlaying) player.start()
        if (player.isPlaying) loading.value = false
    }
}

/** Loads [url]: a fresh configuration, the surface, the source and an asynchronous prepare. */
fun renderSurface(
    viewModel: PlayerViewModel, isLive: Boolean, startPositionMs: Long, holder: SurfaceHolder, url: String, autoPlay: Boolean,
    loading: MutableState<Boolean>, videoWidth: MutableIntState, videoHeight: MutableIntState, onPrepared: State<*>
) {
    viewModel.withPlayer({ player ->
        player.reset()
        // reset() drops the options, so the whole configuration is set again.
        PlayerViewModel.configurePlayer(player, isLive)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", if (autoPlay) 1L else 0L)
        if (startPositionMs > 0L) player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "seek-at-start", startPositionMs)
        loading.value = true
        videoWidth.intValue = 0
        videoHeight.intValue = 0
        player.setDisplay(holder)
        player.setDataSource(url)
        player.prepareAsync()
    }, isLive)
}

/** Same stream, new surface: only the attach step. */
fun updateSurface(viewModel: PlayerViewModel, isLive: Boolean, holder: SurfaceHolder, volume: Float, autoPlay: Boolean, loading: MutableState<Boolean>) {
    viewModel.withPlayer(SurfaceAttachTask(holder, volume, autoPlay, loading), isLive)
}

/**
 * The view model's IjkMediaPlayer on a SurfaceView. SurfaceCheckJob loads the URL when it or the
 * surface changes; SurfaceHolderObserver follows the lifecycle. [onStatus] gets the download speed.
 */
@Composable
fun IjkPlayerView(
    viewModel: PlayerViewModel,
    url: String,
    modifier: Modifier = Modifier,
    isLiveTv: Boolean = false,
    autoPlay: Boolean = true,
    startPositionMs: Long = 0L,
    volume: Float = 1f,
    enabled: Boolean = true,
    onPrepared: (Long) -> Unit = {},
    onCompletion: () -> Unit = {},
    onBufferingUpdate: (Int) -> Unit = {},
    onStatus: ((String) -> Unit)? = null
) {
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val surfaceHolder = remember { mutableStateOf<SurfaceHolder?>(null) }
    val buffering = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val errorCode = remember { mutableIntStateOf(0) }
    val bufferPercent = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    val videoWidth = remember { mutableIntStateOf(0) }
    val videoHeight = remember { mutableIntStateOf(0) }
    val reloads = remember { mutableIntStateOf(0) }
    val hasError = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf("") }
    val currentIsLive = remember { mutableStateOf(isLiveTv) }
    val preparedState = rememberUpdatedState(onPrepared)
    val completionState = rememberUpdatedState(onCompletion)
    val bufferState = rememberUpdatedState<(Int) -> Unit> { bufferPercent.intValue = it; onBufferingUpdate(it) }

    LaunchedEffect(surfaceHolder.value, url, isLiveTv, reloads.intValue, enabled) {
        hasError.value = false
        SurfaceCheckJob(
            surfaceHolder, enabled, url, isLiveTv, loading, currentUrl, currentIsLive, reloads, hasError, viewModel, volume, autoPlay, owner,
            buffering, errorCode, bufferPercent, message, videoWidth, videoHeight, preparedState, completionState, bufferState, scope, startPositionMs
        )()
    }
    DisposableEffect(owner, viewModel) {
        val observer = SurfaceHolderObserver(
            volume, scope, viewModel, owner, errorCode, bufferPercent, videoWidth, videoHeight, reloads, surfaceHolder, buffering, loading,
            message, hasError, preparedState, completionState, bufferState, isLiveTv, autoPlay
        )
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    // Bytes this app received in the last second, as "N KB/s".
    if (onStatus != null) {
        LaunchedEffect(Unit) {
            var last = TrafficStats.getUidRxBytes(Process.myUid())
            while (last != TrafficStats.UNSUPPORTED.toLong()) {
                delay(1000L)
                val now = TrafficStats.getUidRxBytes(Process.myUid())
                onStatus("${(now - last).coerceAtLeast(0L) / 1024} KB/s")
                last = now
            }
        }
    }

    Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        val ratio = if (videoWidth.intValue > 0 && videoHeight.intValue > 0) videoWidth.intValue.toFloat() / videoHeight.intValue else 16f / 9f
        AndroidView(
            factory = { context ->
                SurfaceView(context).apply {
                    holder.addCallback(object : SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) { surfaceHolder.value = holder }
                        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                        override fun surfaceDestroyed(holder: SurfaceHolder) { surfaceHolder.value = null }
                    })
                }
            },
            modifier = Modifier.fillMaxSize().aspectRatio(ratio)
        )
        if (hasError.value) {
            Text(message.value ?: "No se pudo reproducir (${errorCode.intValue})", color = Color.White, modifier = Modifier.padding(16.dp))
        } else if (loading.value || buffering.value) {
            CircularProgressIndicator(color = Color(ThemeColors.selector()))
        }
    }
}

/** IjkPlayerView for callers that pass the composer themselves (the home preview, ComposeContentLambda3). */
object IjkVideoPlayer {
    @JvmStatic
    fun ijkPlayerView(
        viewModel: PlayerViewModel, url: String, modifier: Modifier, isLiveTv: Boolean, autoPlay: Boolean, startPositionMs: Long, volume: Float,
        enabled: Boolean, onPrepared: ((Long) -> Unit)?, onCompletion: (() -> Unit)?, onBufferingUpdate: ((Int) -> Unit)?,
        onStatus: ((String) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = invokeComposable(composer, 0) {
        // Bits of [defaults] mark the arguments left at their default (parameter n = bit n).
        IjkPlayerView(
            viewModel, url, modifier, isLiveTv, if (defaults and 16 != 0) true else autoPlay, startPositionMs,
            if (defaults and 64 != 0) 1f else volume, if (defaults and 128 != 0) true else enabled,
            onPrepared ?: {}, onCompletion ?: {}, onBufferingUpdate ?: {}, onStatus
        )
    }
}
