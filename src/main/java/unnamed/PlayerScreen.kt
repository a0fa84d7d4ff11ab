/*
 * Formats playback times and drives a full-screen video player screen. Remembered state holders
 * carry the current stream id, URL, position, duration and overlay visibility. LaunchedEffects
 * keyed on that state reload the stream when the id changes, poll the player once a second while
 * it is ready, pause for the resume prompt and hide the controls after inactivity. Key presses on
 * the root box and callbacks from IjkPlayerView and the overlays write into the same state, which
 * recomposes the panels. playEpisode sets currentId directly, while next and the media-previous
 * key save progress and then pass currentId and currentExt to helpers.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.Episode
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/** 65000 ms gives "01:05"; an hour or more gives "1:02:03". Negative counts as 0. */
fun formatDuration(ms: Long): String {
    // Whole seconds only, so the fraction is dropped: 1999 ms counts as 1 s. Example: 3723000 ms
    // gives total 3723, hours 1, minutes 3723 % 3600 / 60 = 2 and seconds 3, so "1:02:03".
    // Locale.ROOT keeps the digits independent of the device locale.
    val total = ms.coerceAtLeast(0L) / 1000L
    val hours = total / 3600L
    return if (hours > 0L) String.format(Locale.ROOT, "%d:%02d:%02d", hours, total % 3600L / 60L, total % 60L)
    else String.format(Locale.ROOT, "%02d:%02d", total / 60L, total % 60L)
}

/**
 * Plays a movie or an episode: route player/{stream_id}/{type}/{extension}/{parent_id}. The URL,
 * title and saved position come from PlaybackTitleCoroutine; the resume prompt offers the saved
 * position; progress is saved every 30 s while playing and on leaving; an episode ends into the next.
 */
@Composable
fun PlayerScreen(vm: PlayerViewModel, streamId: Int, type: String, extension: String, parentId: Int, onBack: () -> Unit) {
    // Coroutines launched here are cancelled when the screen leaves composition. That is why
    // saveProgress launches in viewModelScope instead.
    val scope = rememberCoroutineScope()
    // Starts at streamId and keys the loading effect, so writing it switches the stream. It is
    // remembered without a key, so a new streamId argument on recomposition does not reset it.
    val currentId = remember { mutableIntStateOf(streamId) }
    val currentExt = remember { mutableStateOf(extension) }
    val url = remember { mutableStateOf("") }
    val title = remember { mutableStateOf("") }
    val position = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    // Filled by PlaybackTitleCoroutine. A value above 10,000 ms opens the resume prompt.
    val savedPosition = remember { mutableLongStateOf(0L) }
    // Target of a pending seek. onSeek writes it together with position, so the bar moves at once.
    val seekPosition = remember { mutableLongStateOf(0L) }
    val bufferedPercent = remember { mutableIntStateOf(0) }
    val isPlaying = remember { mutableStateOf(false) }
    val isReady = remember { mutableStateOf(false) }
    // While true, the polling loop leaves position alone.
    val isSeeking = remember { mutableStateOf(false) }
    val showControls = remember { mutableStateOf(true) }
    val menuVisible = remember { mutableStateOf(false) }
    // Only its changes matter, not its value; see the collector below.
    val watchlistToggle = remember { mutableStateOf(false) }
    val tracksVisible = remember { mutableStateOf(false) }
    val promptVisible = remember { mutableStateOf(false) }
    val promptDismissed = remember { mutableStateOf(false) }
    // Bumped on every key-down. As a key of the hide effect, it restarts the countdown.
    val interactions = remember { mutableIntStateOf(0) }
    val episodes = remember { mutableStateOf<List<Episode>>(emptyList()) }
    val playFocus = remember { FocusRequester() }
    val promptFocus = remember { FocusRequester() }
    val trackFocus = remember { FocusRequester() }
    // When the controls are hidden, focus parks on the root box so keys still reach
    // onPreviewKeyEvent.
    val rootFocus = remember { FocusRequester() }
    val subtitle by vm.subtitleText.collectAsState()

    // Progress, history and the series' last episode are saved in the view model's scope, which
    // outlives this screen.
    val saveProgress = {
        val id = currentId.intValue; val pos = position.longValue; val dur = duration.longValue
        vm.viewModelScope.launch { saveWatchProgress(vm, id, pos, dur, type, parentId) }
    }
    // saveProgress reads id, position and duration synchronously before launching, so the saved
    // values are the ones on screen at exit, whatever stopPlayback does next.
    val exit = {
        saveProgress()
        vm.stopPlayback()
        onBack()
    }
    // An episode whose id is missing or not numeric changes nothing, but the menu still closes.
    val playEpisode = { episode: Episode ->
        episode.id?.toIntOrNull()?.let { id ->
            saveProgress()
            // A null container extension falls back to "mp4".
            currentExt.value = episode.containerExtension ?: "mp4"
            currentId.intValue = id
        }
        menuVisible.value = false
    }
    // The next episode; with none left, [onMissing] runs.
    val next = { onMissing: () -> Unit ->
        saveProgress()
        scope.launch { loadEpisodeExtension(vm, parentId, onMissing, currentId, currentExt) }
    }

    // Each id change resets readiness, the saved position and the dismissal, then awaits the
    // loader. The prompt decision runs only after the loader returns: a saved 9,000 ms shows no
    // prompt, while 65,000 ms shows it.
    LaunchedEffect(currentId.intValue) {
        isReady.value = false
        savedPosition.longValue = 0L
        promptDismissed.value = false
        PlaybackTitleCoroutine(vm, type, parentId, currentId, currentExt, position, seekPosition, url, title, savedPosition).run(this)
        promptVisible.value = savedPosition.longValue > 10_000L
    }
    LaunchedEffect(parentId) {
        if (type != "movie") {
            // Seasons are flattened into one list ordered by season, then episode number. Missing
            // details give an empty list, so the episode panel never appears.
            episodes.value = vm.repository.getSeriesDetails(parentId)?.episodes?.values?.flatten()
                ?.sortedWith(compareBy<Episode>({ it.season }, { it.episodeNum })).orEmpty()
        }
    }
    // Restarts whenever the play state or the id changes; the previous run is cancelled.
    LaunchedEffect(isPlaying.value, currentId.intValue) {
        StreamLoadContinuation(vm, type, parentId, isPlaying, position, currentId, duration).invoke(this)
    }
    // Runs only while ready. A change of isReady also cancels and restarts this effect.
    LaunchedEffect(isReady.value) {
        while (isReady.value) {
            // Skipped during a seek so the bar is not pulled back to the old position before the
            // seek lands.
            if (!isSeeking.value) position.longValue = vm.getCurrentPosition()
            isPlaying.value = vm.isPlaying()
            delay(1000L)
        }
    }
    LaunchedEffect(isReady.value, url.value) { autoSelectAudioTrack(vm, isReady, url) }
    // Repeated onSeek calls while isSeeking is already true do not restart this effect, since its
    // key stays true.
    LaunchedEffect(isSeeking.value) { if (isSeeking.value) seekAfterDelay(vm, seekPosition, isSeeking) }
    // The prompt holds playback until one of its buttons is chosen.
    LaunchedEffect(promptVisible.value, isReady.value) {
        // Needs both flags, so a prompt opened before the player is prepared pauses only once it
        // is ready.
        if (promptVisible.value && isReady.value) {
            vm.pause()
            isPlaying.value = false
            // requestFocus throws IllegalStateException when the requester is not yet attached to
            // a composed node. Here that is ignored.
            try { promptFocus.requestFocus() } catch (e: IllegalStateException) { }
        }
    }
    // Controls hide 8 s after the last key unless a panel or the prompt is open.
    LaunchedEffect(showControls.value, interactions.intValue, menuVisible.value, tracksVisible.value, promptVisible.value) {
        // Any change to its keys, including each key press through interactions, cancels the
        // running countdown and starts a new one.
        ScreenEffectCoroutine(6, showControls, menuVisible, tracksVisible, promptVisible).run(this)
    }
    LaunchedEffect(showControls.value) {
        // The short wait lets AnimatedVisibility compose the controls before playFocus is
        // requested.
        delay(100L)
        try { if (showControls.value) playFocus.requestFocus() else rootFocus.requestFocus() } catch (e: IllegalStateException) { }
    }
    // "Add to Watchlist" flips watchlistToggle; each flip toggles the favourite of the series or movie.
    LaunchedEffect(Unit) {
        // drop(1) skips the value snapshotFlow emits at start, so opening the screen toggles
        // nothing. The id is parentId unless it is -1, else the initial streamId rather than
        // currentId.
        snapshotFlow { watchlistToggle.value }.drop(1).collect { vm.toggleFavorite(if (parentId != -1) parentId else streamId) }
    }

    // Back closes the innermost panel first: the track panel, then the episode menu, and only then
    // leaves.
    BackHandler {
        when {
            tracksVisible.value -> tracksVisible.value = false
            menuVisible.value -> menuVisible.value = false
            else -> exit()
        }
    }

    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(rootFocus).focusable().onPreviewKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
            // Counted before dispatch, so even keys passed on below keep the controls alive.
            interactions.intValue++
            when {
                // isPlaying flips at once instead of waiting up to a second for the poll.
                event.key == Key.MediaPlayPause -> { vm.playPause(); isPlaying.value = !isPlaying.value; true }
                // With an empty onMissing, the last episode just stays put. onCompletion passes
                // exit instead, so playback reaching the end with no next episode leaves the
                // screen.
                event.key == Key.MediaNext -> { next {}; true }
                event.key == Key.MediaPrevious -> {
                    saveProgress()
                    scope.launch { updateEpisodeExtension(vm, parentId, currentId, currentExt) }
                    true
                }
                // With the controls hidden, the first key only brings them back.
                !showControls.value && !promptVisible.value && event.key != Key.Back -> { showControls.value = true; true }
                else -> false
            }
        }
    ) {
        // The player is composed only after the loader has set a non-empty URL.
        if (url.value.isNotEmpty()) {
            // onPrepared stores the duration before setting isReady, so the effects started by
            // readiness see it.
            IjkPlayerView(
                vm, url.value, Modifier.fillMaxSize(), isLiveTv = false,
                onPrepared = { duration.longValue = it; isReady.value = true },
                onCompletion = { next(exit) },
                onBufferingUpdate = { bufferedPercent.intValue = it }
            )
        }
        if (subtitle.isNotEmpty()) {
            Text(subtitle, color = Color.White, fontSize = 20.sp, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp))
        }
        // The prompt hides the controls even while showControls is true.
        AnimatedVisibility(showControls.value && !promptVisible.value, enter = fadeIn(), exit = fadeOut()) {
            PlayerControlsOverlay(
                menuVisible, watchlistToggle, isPlaying, position, duration, bufferedPercent, vm,
                onNextClick = { next {} },
                onSettingsClick = { tracksVisible.value = true },
                onBackClick = exit,
                onSeek = { seekPosition.longValue = it; position.longValue = it; isSeeking.value = true },
                titleText = title,
                focusRequester = playFocus
            )
        }
        // Needs a loaded episode list, so for a movie the menu toggle shows nothing.
        if (menuVisible.value && episodes.value.isNotEmpty()) {
            LazyColumn(Modifier.align(Alignment.CenterStart).width(320.dp).fillMaxHeight().background(Color.Black.copy(alpha = 0.85f)).padding(12.dp)) {
                items(episodes.value) { episode ->
                    TrackItem(
                        label = "T${episode.season} E${episode.episodeNum}: ${episode.title.orEmpty()}",
                        isSelected = episode.id?.toIntOrNull() == currentId.intValue,
                        onClick = { playEpisode(episode) }
                    )
                }
            }
        }
        if (tracksVisible.value) {
            // Track lists are rebuilt on each recomposition while the panel is open.
            val tracks: List<ITrackInfo> = vm.getTrackInfo().orEmpty()
            val audio = ArrayList(tracks.filter { it.trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO })
            // The subtitle column takes both timed-text and subtitle track types.
            val texts = ArrayList(tracks.filter { it.trackType == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT || it.trackType == ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE })
            val selectedText = vm.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)
            Row(Modifier.align(Alignment.CenterEnd).background(Color.Black.copy(alpha = 0.85f))) {
                Box(Modifier.width(260.dp)) {
                    TrackSelectionContent("Audio", audio, false, vm.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO), tracks, { vm.selectTrack(it); tracksVisible.value = false }, trackFocus)
                }
                Box(Modifier.width(260.dp)) {
                    // An index of -1 runs TrackSelectionContinuation as kind 0 with the currently
                    // selected text track. Any other index runs it as kind 15 with that index.
                    // Either way the panel closes without waiting.
                    TrackSelectionContent("Subtítulos", texts, true, selectedText, tracks, { index ->
                        scope.launch { TrackSelectionContinuation(if (index == -1) 0 else 15, vm, if (index == -1) selectedText else index).invokeSuspend() }
                        tracksVisible.value = false
                    }, remember { FocusRequester() })
                }
            }
            // Keyed on Unit inside the if, so it runs each time the panel opens.
            LaunchedEffect(Unit) { try { trackFocus.requestFocus() } catch (e: IllegalStateException) { } }
        }
        if (promptVisible.value) {
            Box(Modifier.align(Alignment.Center).width(420.dp).background(Color(0xF0202020))) {
                // Remembered once, so the same prompt content object serves every recomposition;
                // savedPosition is passed in two argument slots.
                val prompt = remember { ResumePromptContent(savedPosition, vm, promptFocus, promptVisible, savedPosition, duration, isPlaying, promptDismissed) }
                prompt(this)
            }
        }
    }
}
