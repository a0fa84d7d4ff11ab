/*
 * Keeps the state of the player, live, home, VOD and history screens in StateFlows, and drives one
 * shared IjkMediaPlayer. Screens call the public methods. Work is done through the repository in
 * viewModelScope coroutines, or under catalogueLoads for catalogue loads, and the results are
 * written into MutableStateFlows that the screens collect. Category lists and maps pass through
 * combine filters that drop adult categories unless showAdultContent is on. The player is created
 * lazily by getOrCreatePlayer, and most calls on it hold playerLock; stopPlayback resets it in the
 * background and onCleared releases it. Helpers such as LiveStreamLoader, EpgLoadingTask and
 * TrackSelectionContinuation receive this instance and write into its public flows.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.Episode
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import com.seldadex.fiujobo.data.model.SeriesDetails
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo

/**
 * Remote and stored data come from repository. The movie and series catalogues are the flows of
 * ContentStore, which this class writes to directly.
 */
class PlayerViewModel(
    val repository: XtreamContentRepository
) : ViewModel() {
    /**
     * storeMovies holds movieMutex for its read-copy-write of moviesByCategory, so two concurrent
     * stores of different categories cannot overwrite each other's map. seriesMutex plays the same
     * role for seriesByCategory in storeSeries.
     */
    val movieMutex = Mutex()
    val seriesMutex = Mutex()
    private val _isLoading = MutableStateFlow(true)
    /**
     * Monitor guarding the player field. getOrCreatePlayer, the query methods and the transport
     * controls synchronize on it, and it is also exposed through lock.
     */
    private val playerLock = Any()
    private val _isRefreshing = MutableStateFlow(false)
    private val _isBuffering = MutableStateFlow(false)
    val buffering: StateFlow<Boolean> = _isBuffering
    private val _liveStreams = MutableStateFlow<List<LiveStream>>(emptyList())
    val liveStreams: StateFlow<List<LiveStream>> = _liveStreams
    private val liveStreamIndex = LinkedHashMap<String, List<LiveStream>>()
    /**
     * The full live list held in memory. refreshLiveStreams and getLiveCategoryId fill it when it
     * is empty, and allStreams delegates to this field, so outside loaders read and write the same
     * list.
     */
    private var liveStreamCache: List<LiveStream> = emptyList()
    /**
     * Eagerly started, so .value can be read synchronously by the filters below. It is false until
     * the stored setting arrives, which hides adult items until then.
     */
    val showAdultContent = repository.showAdultContent.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val activeProfile = repository.activeProfile.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val _liveCategories = MutableStateFlow<List<Category>>(emptyList())
    /**
     * Re-evaluated whenever the raw categories or the adult setting change. For example, with
     * showAdult false, a category named "XXX Cine" is dropped because isAdultContent finds "xxx"
     * in its lowercased name.
     */
    val liveCategories = combine(_liveCategories, showAdultContent) { categories, showAdult ->
        if (showAdult) categories else categories.filterNot { isAdultContent(it.name) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val _expandedCategories = MutableStateFlow<Set<String>>(emptySet())
    val expandedCategories: StateFlow<Set<String>> = _expandedCategories
    /**
     * Reads true until the stored preference is first emitted.
     */
    val autoplayEnabled = repository.autoplayEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val _currentStream = MutableStateFlow<LiveStream?>(null)
    val currentStream: StateFlow<LiveStream?> = _currentStream
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
    private val _loadingMessage = MutableStateFlow("Cargando...")
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage
    private val _infoMessage = MutableStateFlow<String?>(null)
    val infoMessage: StateFlow<String?> = _infoMessage
    private val _isFullscreen = MutableStateFlow(false)
    val isFullscreen: StateFlow<Boolean> = _isFullscreen
    private val _isPlaybackActive = MutableStateFlow(true)
    val isPlaybackActive: StateFlow<Boolean> = _isPlaybackActive
    private val _volume = MutableStateFlow(0.5f)
    val volume: StateFlow<Float> = _volume
    private val _isVolumeIndicatorVisible = MutableStateFlow(false)
    val isVolumeIndicatorVisible: StateFlow<Boolean> = _isVolumeIndicatorVisible
    private val _audioLevel = MutableStateFlow(0.7f)
    val audioLevel: StateFlow<Float> = _audioLevel
    private val _isAudioLevelVisible = MutableStateFlow(false)
    val isAudioLevelVisible: StateFlow<Boolean> = _isAudioLevelVisible
    private val _currentMovie = MutableStateFlow<Movie?>(null)
    val currentMovie: StateFlow<Movie?> = _currentMovie
    private val _currentSeries = MutableStateFlow<Series?>(null)
    val currentSeries: StateFlow<Series?> = _currentSeries
    private val _watchProgress = MutableStateFlow<Map<Int, Long>>(emptyMap())
    val watchProgress: StateFlow<Map<Int, Long>> = _watchProgress
    private val _seriesDetails = MutableStateFlow<SeriesDetails?>(null)
    val seriesDetails: StateFlow<SeriesDetails?> = _seriesDetails
    private val _currentEpisode = MutableStateFlow<Episode?>(null)
    val currentEpisode: StateFlow<Episode?> = _currentEpisode
    private val _nextEpisode = MutableStateFlow<Episode?>(null)
    val nextEpisode: StateFlow<Episode?> = _nextEpisode
    private val _previousEpisode = MutableStateFlow<Episode?>(null)
    val previousEpisode: StateFlow<Episode?> = _previousEpisode
    private val _resumePosition = MutableStateFlow<Long?>(null)
    val resumePosition: StateFlow<Long?> = _resumePosition
    private val _showStartupDialog = MutableStateFlow(false)
    val showStartupDialog: StateFlow<Boolean> = _showStartupDialog
    private val _selectedCategoryId = MutableStateFlow<String?>(null)
    private val _selectedSeason = MutableStateFlow<String?>(null)
    val selectedSeason: StateFlow<String?> = _selectedSeason
    private val _audioTracks = MutableStateFlow<List<IjkTrackInfo>>(emptyList())
    val audioTracks: StateFlow<List<IjkTrackInfo>> = _audioTracks
    private val _subtitleTracks = MutableStateFlow<List<IjkTrackInfo>>(emptyList())
    private val _videoTracks = MutableStateFlow<List<IjkTrackInfo>>(emptyList())
    private val _movieSearchResults = MutableStateFlow<List<Movie>>(emptyList())
    val movieSearchResults: StateFlow<List<Movie>> = _movieSearchResults
    private val _seriesSearchResults = MutableStateFlow<List<Series>>(emptyList())
    val seriesSearchResults: StateFlow<List<Series>> = _seriesSearchResults
    val favorites = repository.favorites.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val watchHistory = repository.watchHistory.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Filled by startPlayback in whole megabytes, rounded down.
     */
    private val _cacheSize = MutableStateFlow("0 MB")
    val cacheSize: StateFlow<String> = _cacheSize
    /**
     * The same flow object as ContentStore's, so assignments here, such as the one in
     * loadCategoryContent, reach every other holder of that flow.
     */
    val movieCategories = ContentStore.movieCategories
    val visibleMovieCategories = combine(movieCategories, showAdultContent) { categories, showAdult ->
        if (showAdult) categories else categories.filterNot { isAdultContent(it.name) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val seriesCategories = ContentStore.seriesCategories
    val visibleSeriesCategories = combine(seriesCategories, showAdultContent) { categories, showAdult ->
        if (showAdult) categories else categories.filterNot { isAdultContent(it.name) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val moviesByCategory = ContentStore.moviesByCategory
    /**
     * A map entry is hidden when its key equals the id of a category whose name reads as adult.
     * For example, with category (id "7", name "Adultos"), key "7" is removed. Keys that match no
     * category id stay visible.
     */
    val visibleMoviesByCategory = combine(moviesByCategory, showAdultContent, movieCategories) { byCategory, showAdult, categories ->
        if (showAdult) {
            byCategory
        } else {
            val hidden = categories.filter { isAdultContent(it.name) }.map { it.id }.toSet()
            byCategory.filterKeys { it !in hidden }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    val seriesByCategory = ContentStore.seriesByCategory
    val visibleSeriesByCategory = combine(seriesByCategory, showAdultContent, seriesCategories) { byCategory, showAdult, categories ->
        if (showAdult) {
            byCategory
        } else {
            val hidden = categories.filter { isAdultContent(it.name) }.map { it.id }.toSet()
            byCategory.filterKeys { it !in hidden }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    private val _recentChannels = MutableStateFlow<List<LiveStream>>(emptyList())
    val recentChannels: StateFlow<List<LiveStream>> = _recentChannels
    private var hasLoadedContent = false
    private val _loadedCategoryIds = MutableStateFlow<List<String>>(emptyList())
    private val _moviePages = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val _seriesPages = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val _selectedMenu = MutableStateFlow("")
    val selectedMenu: StateFlow<String> = _selectedMenu
    /**
     * Handles of the last coroutine launched for each purpose, kept so that a new call can cancel
     * the previous one.
     */
    private var liveStreamJob: Job? = null
    private var volumeIndicatorJob: Job? = null
    private var loadJob: Job? = null
    private var searchJob: Job? = null
    private var audioLevelJob: Job? = null
    /**
     * The single shared player. It is null until getOrCreatePlayer first runs, and null again
     * after onCleared. stopPlayback only resets it and keeps the instance.
     */
    private var player: IjkMediaPlayer? = null
    /**
     * Lets startPlayback measure the cache only once, until resetState clears this flag.
     */
    private var isInitialized = false
    private val episodeCache = LinkedHashMap<Int, List<Episode>>()

    /**
     * Only updates the shown audio level; the player volume is not touched here. Each call cancels
     * the previous hide timer, so the level stays visible until 2 s after the last call.
     */
    fun applyVolume(level: Float) {
        _audioLevel.value = level.coerceIn(0f, 1f)
        _isAudioLevelVisible.value = true
        audioLevelJob?.cancel()
        audioLevelJob = viewModelScope.launch {
            delay(2000L)
            _isAudioLevelVisible.value = false
        }
    }

    /**
     * Merges one category's movies into moviesByCategory. The filter runs on IO before the lock is
     * taken. With adult content off, it drops every item when the category name reads as adult,
     * and otherwise drops single items whose own name does.
     */
    suspend fun storeMovies(categoryId: String, movies: List<Movie>, categoryName: String) {
        val incoming = withContext(Dispatchers.IO) {
            movies.filter {
                showAdultContent.value || !(isAdultContent(categoryName) || isAdultContent(it.name.orEmpty()))
            }
        }
        movieMutex.withLock {
            val current = LinkedHashMap(moviesByCategory.value)
            val existing = current[categoryId] ?: emptyList()
            // The first load of a category takes the list as it is. Later loads merge: existing
            // [A(1), B(2)] with incoming [B'(2), C(3)] gives [B', C, A]. Existing items with a
            // null id are always kept, since mapNotNull leaves null out of incomingIds.
            if (existing.isEmpty()) {
                current[categoryId] = incoming
            } else {
                // Incoming items replace cached ones with the same id; the rest of the cache follows.
                val incomingIds = incoming.mapNotNull { it.streamId }.toSet()
                current[categoryId] = incoming + existing.filterNot { it.streamId in incomingIds }
            }
            // A fresh map is assigned instead of mutating the current one. If the current map were
            // changed in place, the old and new StateFlow values would be the same object and
            // nothing would be emitted.
            moviesByCategory.value = current
        }
    }

    /**
     * Same filter and merge as storeMovies, applied to seriesByCategory, keyed by seriesId and
     * done under seriesMutex.
     */
    suspend fun storeSeries(categoryId: String, series: List<Series>, categoryName: String) {
        val incoming = withContext(Dispatchers.IO) {
            series.filter {
                showAdultContent.value || !(isAdultContent(categoryName) || isAdultContent(it.name.orEmpty()))
            }
        }
        seriesMutex.withLock {
            val current = LinkedHashMap(seriesByCategory.value)
            val existing = current[categoryId] ?: emptyList()
            if (existing.isEmpty()) {
                current[categoryId] = incoming
            } else {
                // Incoming items replace cached ones with the same id; the rest of the cache follows.
                val incomingIds = incoming.mapNotNull { it.seriesId }.toSet()
                current[categoryId] = incoming + existing.filterNot { it.seriesId in incomingIds }
            }
            seriesByCategory.value = current
        }
    }

    /**
     * 5_400_000 ms gives hours 1 and minutes 90 % 60 = 30, so "1h 30m restantes". 59_999 ms gives
     * "0m restantes" because the division rounds down. Zero or negative input gives "Finalizado".
     */
    fun formatRemaining(remainingMs: Long): String {
        if (remainingMs <= 0L) {
            return "Finalizado"
        }
        val minutes = (remainingMs / 60000L) % 60L
        val hours = remainingMs / 3600000L
        return if (hours > 0L) {
            "${hours}h ${minutes}m restantes"
        } else {
            "${minutes}m restantes"
        }
    }

    /**
     * Hides the startup dialog on every call, but measures the cache directory only once. The
     * recursive directorySize runs on IO, and the result is shown in whole MB: 5_500_000 bytes
     * gives "5 MB".
     */
    fun startPlayback(context: Context) {
        _showStartupDialog.value = false
        if (isInitialized) {
            return
        }
        // Set before the launch, so a second call made while the measurement runs returns early.
        isInitialized = true
        viewModelScope.launch(Dispatchers.IO) {
            val sizeMb = directorySize(context.cacheDir) / (1024L * 1024L)
            _cacheSize.value = "$sizeMb MB"
        }
    }

    /**
     * Clamps the level to 0..1 and applies it to both the left and right channel. Before a player
     * exists, only the stored value changes. The indicator timer works like the one in
     * applyVolume.
     */
    fun setVolume(volume: Float, showIndicator: Boolean) {
        val clamped = volume.coerceIn(0f, 1f)
        _volume.value = clamped
        player?.setVolume(clamped, clamped)
        if (showIndicator) {
            _isVolumeIndicatorVisible.value = true
            volumeIndicatorJob?.cancel()
            volumeIndicatorJob = viewModelScope.launch {
                delay(2000L)
                _isVolumeIndicatorVisible.value = false
            }
        }
    }

    /**
     * The live selection is cleared and playback is marked inactive at once. Listeners are then
     * detached on the caller's thread, so no callback reaches the screen after the stop. stop and
     * reset run on IO. The instance stays in player, so getOrCreatePlayer reuses it later.
     */
    fun stopPlayback() {
        liveStreamJob?.cancel()
        _currentStream.value = null
        _isPlaybackActive.value = false
        // The field is read under the lock, and from then on only this local reference is used.
        val current = synchronized(playerLock) { player }
        if (current != null) {
            try {
                current.setOnPreparedListener(null)
                current.setOnCompletionListener(null)
                current.setOnErrorListener(null)
                current.setOnInfoListener(null)
                current.setOnBufferingUpdateListener(null)
                current.setOnVideoSizeChangedListener(null)
                current.setOnTimedTextListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Under playerLock, so they never fall between the steps of another call.
                    synchronized(playerLock) {
                        current.stop()
                        current.reset()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs block while holding playerLock, creating the player first if needed. block must not
     * wait for another thread that also takes playerLock, or neither can go on.
     */
    fun withPlayer(block: (IjkMediaPlayer) -> Unit, isLive: Boolean) {
        synchronized(playerLock) {
            block(getOrCreatePlayer(isLive))
        }
    }

    /**
     * Without force, and with the cache already filled, the cached list is only published to
     * liveStreams again.
     */
    fun refreshLiveStreams(force: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            if (force || liveStreamCache.isEmpty()) {
                // Forced ("Actualizar lista streaming"), the list comes from the server again, not
                // from the repository's cache; the live screen's lists per category then follow it.
                if (force) repository.forgetLiveStreams()
                liveStreamCache = repository.getLiveStreams()
                categoryCache.clear()
            }
            _liveStreams.value = liveStreamCache
        }
    }

    /**
     * Loads the live list on first use and returns null if that fetch throws. It also returns null
     * when no stream has this id, or when the matching stream has no category. The search runs on
     * Default.
     */
    suspend fun getLiveCategoryId(streamId: Int): String? {
        if (liveStreamCache.isEmpty()) {
            try {
                liveStreamCache = withContext(Dispatchers.IO) { repository.getLiveStreams() }
            } catch (e: Exception) {
                return null
            }
        }
        val stream = withContext(Dispatchers.Default) {
            liveStreamCache.firstOrNull { it.streamId == streamId }
        }
        return stream?.categoryId
    }

    /**
     * Flattens every season's episodes into one list ordered by season, then episode number, so
     * the episode after a season's last one is the first of the next season. Returns null when
     * details or episodes are missing, when the id is not found, or when the episode is the last
     * one. Ids that are not numbers never match.
     */
    suspend fun getNextEpisode(seriesId: Int, episodeId: Int): Episode? {
        val details: SeriesDetails = repository.getSeriesDetails(seriesId) ?: return null
        val episodes = details.episodes ?: return null
        val sorted = episodes.values.flatten().sortedWith(compareBy<Episode>({ it.season }, { it.episodeNum }))
        val index = sorted.indexOfFirst { it.id?.toIntOrNull() == episodeId }
        if (index != -1 && index < sorted.size - 1) {
            return sorted[index + 1]
        }
        return null
    }

    /**
     * The first call creates the player and applies the full configuration. Later calls only
     * reapply the buffering options for the requested mode; for example, moving from a movie to a
     * live channel raises min-frames from 3 to 25.
     */
    fun getOrCreatePlayer(isLive: Boolean): IjkMediaPlayer {
        synchronized(playerLock) {
            val current = player
            if (current == null) {
                val created = IjkMediaPlayer()
                configurePlayer(created, isLive)
                player = created
            } else {
                configureBuffering(current, isLive)
            }
            // Both branches leave player non-null while the lock is still held, so the !! cannot
            // throw.
            return player!!
        }
    }

    /**
     * Returns 0 when there is no player or the call throws, so callers cannot tell a failure from
     * position 0.
     */
    fun getCurrentPosition(): Long {
        synchronized(playerLock) {
            return try {
                player?.currentPosition ?: 0L
            } catch (e: Exception) {
                0L
            }
        }
    }

    /**
     * Uses the same order as getNextEpisode. Index 0 (the first episode) and -1 (not found) both
     * give null.
     */
    suspend fun getPreviousEpisode(seriesId: Int, episodeId: Int): Episode? {
        val details: SeriesDetails = repository.getSeriesDetails(seriesId) ?: return null
        val episodes = details.episodes ?: return null
        val sorted = episodes.values.flatten().sortedWith(compareBy<Episode>({ it.season }, { it.episodeNum }))
        val index = sorted.indexOfFirst { it.id?.toIntOrNull() == episodeId }
        if (index > 0) {
            return sorted[index - 1]
        }
        return null
    }

    /**
     * -1 stands for "no player" or "the call failed", as well as whatever the player itself
     * returns.
     */
    fun getSelectedTrack(trackType: Int): Int {
        synchronized(playerLock) {
            return try {
                player?.getSelectedTrack(trackType) ?: -1
            } catch (e: Exception) {
                -1
            }
        }
    }

    /**
     * Copies the player's track array into a list. Null means there is no player, no track info,
     * or the call threw.
     */
    fun getTrackInfo(): List<IjkTrackInfo>? {
        synchronized(playerLock) {
            return try {
                player?.trackInfo?.toList()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Builds host/movie/user/pass/id.ext, or host/series/... for every type other than "movie".
     * Surrounding spaces and one trailing slash are removed from the host, so the join has a
     * single slash. A blank extension becomes mp4.
     */
    suspend fun buildVodUrl(streamId: Int, type: String, extension: String): String {
        val serverUrl = repository.getServerHost().trim().removeSuffix("/")
        val username = repository.getUsername()
        val password = repository.getPassword()
        val ext = if (extension.isBlank()) "mp4" else extension
        if (type == "movie") {
            return "$serverUrl/movie/$username/$password/$streamId.$ext"
        }
        return "$serverUrl/series/$username/$password/$streamId.$ext"
    }

    /**
     * The player is taken out of the field under the lock, so no later call can reach it. Its
     * listeners are then cleared, and it is stopped and released off the main thread.
     */
    override fun onCleared() {
        val current = synchronized(playerLock) {
            val existing = player
            player = null
            existing
        }
        if (current != null) {
            try {
                current.setOnPreparedListener(null)
                current.setOnCompletionListener(null)
                current.setOnErrorListener(null)
                current.setOnInfoListener(null)
                current.setOnBufferingUpdateListener(null)
                current.setOnVideoSizeChangedListener(null)
                current.setOnTimedTextListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // viewModelScope is cancelled before onCleared, so the release runs in a scope of its own.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    current.stop()
                    current.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun updateSearchQuery(query: String) {
        viewModelScope.launch {
            _searchQuery.value = query
        }
    }

    /**
     * Two independent launches, so the live categories and the recent channels arrive in whichever
     * order the repository answers.
     */
    fun loadLibrary() {
        viewModelScope.launch {
            _liveCategories.value = repository.getLiveCategories()
        }
        viewModelScope.launch {
            _recentChannels.value = repository.getRecentChannels()
        }
    }

    /**
     * Only updates the selection state; this method does not touch the player itself.
     */
    fun playLiveStream(stream: LiveStream) {
        liveStreamJob?.cancel()
        liveStreamJob = viewModelScope.launch {
            _currentStream.value = stream
            _isPlaybackActive.value = true
        }
    }

    /**
     * False when there is no player or the call throws.
     */
    fun isPlaying(): Boolean {
        synchronized(playerLock) {
            return try {
                player?.isPlaying ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * With no player this does nothing. pause, seekTo and start below all swallow any exception
     * the player throws.
     */
    fun pause() {
        synchronized(playerLock) {
            try {
                player?.pause()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The position is in milliseconds, the same unit getCurrentPosition returns.
     */
    fun seekTo(position: Long) {
        synchronized(playerLock) {
            try {
                player?.seekTo(position)
            } catch (e: Exception) {
            }
        }
    }

    fun start() {
        synchronized(playerLock) {
            try {
                player?.start()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The argument order differs from the repository call, where type moves to the fourth place.
     */
    fun saveProgress(type: String, position: Long, duration: Long, streamId: Int, seriesId: Int) {
        viewModelScope.launch {
            repository.saveProgress(streamId, position, duration, type, seriesId)
        }
    }

    fun removeFromHistory(streamId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeFromHistory(streamId)
        }
    }

    // ----- live -----
    val categories = MutableStateFlow<List<Category>>(emptyList())
    /**
     * The channel list shown now; zap steps through this list.
     */
    val streams = MutableStateFlow<List<LiveStream>>(emptyList())
    /**
     * Live lists per category, built by the live loaders. A ConcurrentHashMap, so coroutines on
     * Default and other dispatchers may read and write it at once. It is emptied when
     * refreshLiveStreams refetches the list.
     */
    val categoryCache = java.util.concurrent.ConcurrentHashMap<String, List<LiveStream>>()
    /** Every live stream: the list refreshLiveStreams fetches, under the name the live screen's loaders use. */
    var allStreams: List<LiveStream> by this::liveStreamCache
    val streamUrl = MutableStateFlow<String?>(null)
    val currentStreamId = MutableStateFlow<Int?>(null)
    val selectedStream = MutableStateFlow<LiveStream?>(null)
    val selectedStreamName = MutableStateFlow("")
    val playingStreamId = MutableStateFlow<Int?>(null)
    val playing = MutableStateFlow(false)
    val loading = MutableStateFlow(false)
    val category = MutableStateFlow<String?>(null)
    val serverHost = MutableStateFlow<String?>(null)
    var streamJob: Job? = null
    private var focusJob: Job? = null
    val zappingStream = MutableStateFlow<LiveStream?>(null)
    val showZapping = MutableStateFlow(false)
    val lastCategoryId = MutableStateFlow<String?>(null)
    val focusedStreamId = MutableStateFlow<Int?>(null)
    val brightness = MutableStateFlow(1f)
    val showBrightness = MutableStateFlow(false)
    private var brightnessJob: Job? = null
    /**
     * Category ids unlocked with the PIN during this session; resetState empties the set.
     */
    val unlockedCategoryIds = MutableStateFlow<Set<String>>(emptySet())
    val epgFlow = MutableStateFlow<Map<Int, com.seldadex.fiujobo.data.model.EpgListing>>(emptyMap())
    val epgSignal = MutableStateFlow<com.seldadex.fiujobo.data.model.EpgListing?>(null)
    val shortEpgSignal = MutableStateFlow<com.seldadex.fiujobo.data.model.EpgListing?>(null)
    /**
     * Holds one fetch job per channel id. loadEpg checks this map before starting a fetch, so a
     * channel with an entry gets no second fetch.
     */
    val epgLoadingJobs = java.util.concurrent.ConcurrentHashMap<Int, Job>()
    /**
     * The DataStore preferences flow that the EPG switch and the PIN below are read from.
     */
    private val livePrefs = repository.preferences.context.dataStore.data
    /**
     * True when the key is absent, and also true before the first read arrives.
     */
    val isEpgEnabled = livePrefs.map { it[SettingsStore.EPG_ENABLED_KEY] ?: true }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /** The stored parental PIN, as LiveRepository.hashPin wrote it; null when none is set. */
    val adultPin = livePrefs.map { it[SettingsStore.PARENTAL_PIN_KEY] }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * A set, for quick membership checks when the list marks favourite channels.
     */
    val favoriteIds = repository.favorites.map { it.toSet() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** Live categories (with BUSCAR and FAVORITOS) and all live streams, once; then the saved channel is played again, unless one was picked meanwhile. */
    fun loadCategories() {
        viewModelScope.launch { TrackSelectionContinuation(11, this@PlayerViewModel, 0).invokeSuspend() }
        viewModelScope.launch { LiveStreamLoader(0, viewModel = this@PlayerViewModel).run(this) }
    }

    /**
     * Recorded before the load, so lastCategoryId already names this category while
     * loadCategoryStreams runs.
     */
    fun selectCategory(category: Category) {
        lastCategoryId.value = category.id
        viewModelScope.launch { loadCategoryStreams(category.id) }
    }

    /**
     * The results are loaded under the pseudo-category id "search", which lastCategoryId holds
     * afterwards.
     */
    fun search(query: String) {
        _searchQuery.value = query
        lastCategoryId.value = "search"
        viewModelScope.launch { loadCategoryStreams("search") }
    }

    /** An adult category asks for the PIN while adult content is locked (adult_locked, on by default). */
    fun isAdultCategory(category: Category): Boolean = !showAdultContent.value && isAdultContent(category.name)

    /**
     * Builds a new set. An id that is already there gives an equal set, so the flow emits nothing.
     */
    fun unlockCategory(category: Category) {
        unlockedCategoryIds.value = unlockedCategoryIds.value + category.id
    }

    fun playStream(stream: LiveStream) {
        viewModelScope.launch { LiveStreamLoader(1, viewModel = this@PlayerViewModel, payload = stream).run(Unit) }
    }

    /** Runs for the stream now selected: plays it, remembers it as recently watched and refreshes its EPG. */
    suspend fun startStream(streamId: Int) {
        // The URL is published before the repository call and the EPG task, so playback can begin
        // without waiting for them.
        streamUrl.value = liveUrl(streamId)
        repository.addRecentChannel(streamId)
        EpgLoadingTask(this, streamId, 3).run()
    }

    fun nextChannel() = zap(1)

    fun previousChannel() = zap(-1)

    /** Up/down on the player: the neighbouring channel of the list shown, wrapping at the ends. */
    private fun zap(step: Int) {
        val list = streams.value
        if (list.isEmpty()) return
        val index = list.indexOfFirst { it.streamId == currentStreamId.value }
        // When the current id is not in the list, the first channel is taken whatever the step.
        // Adding list.size keeps the index positive: with 5 channels, index 0 and step -1 give (0
        // - 1 + 5) % 5 = 4, the last channel.
        val next = list[if (index < 0) 0 else (index + step + list.size) % list.size]
        zappingStream.value = next
        showZapping.value = true
        playStream(next)
    }

    fun hideZapping() {
        showZapping.value = false
    }

    /**
     * Clamps to 0..1 and shows the indicator; the hide timer restarts on each call, as in
     * setVolume.
     */
    fun setBrightness(level: Float) {
        brightness.value = level.coerceIn(0f, 1f)
        showBrightness.value = true
        brightnessJob?.cancel()
        brightnessJob = viewModelScope.launch {
            delay(2000L)
            showBrightness.value = false
        }
    }

    /**
     * A stream without an id is ignored. The toggle itself runs as EpgLoadingTask kind 6, like
     * toggleFavorite(Int).
     */
    fun toggleFavorite(stream: LiveStream) {
        val id = stream.streamId ?: return
        viewModelScope.launch { EpgLoadingTask(this@PlayerViewModel, id, 6).run() }
    }

    /**
     * focusedStreamId is set even when the id is null; only the EPG request is then skipped. Each
     * focus change cancels the previous request, so moving quickly through the list leaves only
     * the last request running.
     */
    fun setFocusedStream(stream: LiveStream) {
        focusedStreamId.value = stream.streamId
        val id = stream.streamId ?: return
        focusJob?.cancel()
        focusJob = viewModelScope.launch { EpgLoadingTask(this@PlayerViewModel, id, 5).run() }
    }

    /** Fetches the now-playing listing of a channel shown in the list, unless EPG is off or a fetch for it is running. */
    fun loadEpg(stream: LiveStream) {
        val id = stream.streamId ?: return
        if (!isEpgEnabled.value || epgLoadingJobs.containsKey(id)) return
        epgLoadingJobs[id] = viewModelScope.launch { EpgLoadingTask(this@PlayerViewModel, id, 1).run() }
    }

    val subtitleText = MutableStateFlow("")
    val userInfo = MutableStateFlow<com.seldadex.fiujobo.data.model.UserInfo?>(null)
    val isReset = MutableStateFlow(false)
    val isControlsVisible = MutableStateFlow(true)
    val isInfoVisible = MutableStateFlow(true)

    /** The full reset's part for the fields private to this class (TrackSelectionContinuation kind 14). */
    fun resetState() {
        _loadingMessage.value = "Cargando..."
        _isBuffering.value = false
        // Back to true, so screens show the loading state until markLoaded or setLoading(false)
        // runs.
        _isLoading.value = true
        _currentMovie.value = null
        _currentSeries.value = null
        _seriesDetails.value = null
        _selectedSeason.value = null; _currentEpisode.value = null
        _errorMessage.value = null
        _recentChannels.value = emptyList(); _watchProgress.value = emptyMap(); _searchQuery.value = ""
        _isPlaybackActive.value = false
        liveStreamIndex.clear()
        // The catalogues and live lists of the account before are loaded anew, not kept.
        catalogueLoads.cancelChildren(); loadedContentTypes.clear(); _liveStreams.value = emptyList(); _liveCategories.value = emptyList()
        unlockedCategoryIds.value = emptySet()
        // Clearing these flags lets startPlayback measure the cache again on its next call.
        isInitialized = false
        hasLoadedContent = false
    }

    /** The player under playerLock, or null when none was made yet. */
    fun <T> lockedPlayer(block: (IjkMediaPlayer?) -> T): T = synchronized(playerLock) { block(player) }

    // ----- player -----
    /** Suggestions of the movie detail screen; StreamLoadContinuation case 1 fills them. */
    val relatedItems = MutableStateFlow<List<Any>>(emptyList())
    val selectedCategoryId: MutableStateFlow<String?> get() = _selectedCategoryId
    /** The lock every player call holds, for callers that reach the player directly. */
    val lock: Any get() = playerLock

    fun toggleFavorite(id: Int) {
        viewModelScope.launch { EpgLoadingTask(this@PlayerViewModel, id, 6).run() }
    }

    fun selectTrack(index: Int) {
        lockedPlayer { try { it?.selectTrack(index) } catch (e: Exception) { } }
    }

    /**
     * The isPlaying check and the toggle happen under one lock, so another locked call cannot
     * change the state between them.
     */
    fun playPause() {
        lockedPlayer { try { it?.let { p -> if (p.isPlaying) p.pause() else p.start() } } catch (e: Exception) { } }
    }

    /** The screen went to the background: playback pauses and the surface, about to go, is let go. */
    fun release() {
        // Unlike onCleared, this keeps the player: it is only paused and detached from its
        // display.
        lockedPlayer { try { it?.pause(); it?.setDisplay(null) } catch (e: Exception) { } }
    }

    // ----- home -----
    val trendingMovies = MutableStateFlow<List<Movie>>(emptyList())
    val trendingSeries = MutableStateFlow<List<Series>>(emptyList())
    val continueWatchingMovies = MutableStateFlow<List<Movie>>(emptyList())
    val continueWatchingEpisodes = MutableStateFlow<List<Series>>(emptyList())
    val currentLiveStream = MutableStateFlow<LiveStream?>(null)
    val currentUrl = MutableStateFlow<String?>(null)

    /** Home's rows from the server and the watch history, and the channel played last. */
    suspend fun refresh() {
        // The calls run in order, and nothing is assigned until both catalogues are fetched, so if
        // either fetch throws, every home row keeps its old value.
        val movies = repository.getVodStreams()
        val series = repository.getSeries()
        trendingMovies.value = movies
        trendingSeries.value = series
        // Continue-watching movies keep the history order. History ids with no movie in the
        // fetched list are dropped.
        val history = repository.watchHistory.first()
        continueWatchingMovies.value = history.mapNotNull { id -> movies.find { it.streamId == id } }
        // The series history is comma-separated text, and an absent key gives an empty list. Ids
        // are compared as text against seriesId.toString().
        val seriesHistory = repository.preferences.context.dataStore.data.first()[SettingsStore.SERIES_HISTORY_KEY]?.split(",").orEmpty()
        continueWatchingEpisodes.value = seriesHistory.mapNotNull { id -> series.find { it.seriesId.toString() == id } }
        val lastChannel = repository.preferences.context.dataStore.data.first()[SettingsStore.LAST_CHANNEL_ID_KEY]
        // The live list is fetched from the repository here, not taken from liveStreamCache. The
        // value is null when no channel was saved or the saved one is no longer listed.
        currentLiveStream.value = lastChannel?.let { id -> repository.getLiveStreams().find { it.streamId == id } }
    }

    /**
     * Trims the host the same way as buildVodUrl, then uses the live path and a .ts extension, so
     * stream 42 ends in /live/user/pass/42.ts.
     */
    suspend fun liveUrl(streamId: Int): String =
        "${repository.getServerHost().trim().removeSuffix("/")}/live/${repository.getUsername()}/${repository.getPassword()}/$streamId.ts"

    // ----- vod -----
    /** The provider named in the VOD drawer ("TS: ..."); null or blank shows nothing. */
    val watchingProviderHint = MutableStateFlow<String?>(null)
    /** Watched movie and series ids as text, most recent first. */
    val recentMovieIds = repository.preferences.context.dataStore.data.map { p -> p[SettingsStore.MOVIE_HISTORY_KEY].orEmpty().split(",").filter { it.isNotBlank() } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * An absent key gives an empty list, because the blank piece produced by splitting empty text
     * is filtered out.
     */
    val recentSeriesIds = repository.preferences.context.dataStore.data.map { p -> p[SettingsStore.SERIES_HISTORY_KEY].orEmpty().split(",").filter { it.isNotBlank() } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /** The grid position the category screen returns to. */
    val movieScrollIndex = MutableStateFlow(0)
    val seriesScrollIndex = MutableStateFlow(0)

    /** The catalogue loads under way (with their background parts): the reset cancels them, so none files rows after it. */
    private val catalogueLoads = SupervisorJob(viewModelScope.coroutineContext[Job])

    /** The movie (true) or series catalogue: categories, their first items, then the rest in the background. */
    fun loadCatalogue(isMovie: Boolean) {
        // Passing catalogueLoads as the job makes this coroutine its child, so resetState's
        // cancelChildren stops it.
        viewModelScope.launch(catalogueLoads) { CategorySyncJob(this@PlayerViewModel, if (isMovie) CategorySyncJob.KIND_MOVIES else CategorySyncJob.KIND_SERIES).sync(this) }
    }

    /** Loads the items of one category of the grid unless it has them already. */
    fun selectCategory(isMovie: Boolean, categoryId: String) {
        viewModelScope.launch(catalogueLoads) { loadCategoryItems(isMovie, this@PlayerViewModel, categoryId) }
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    /** A catalogue (movies or series) has its first categories in. */
    fun markLoaded(isMovie: Boolean) {
        _isLoading.value = false
    }

    /** The movie or series loaded on its own with its resolved images (StreamLoadContinuation case 0). */
    fun setCurrentItem(item: Any) {
        // Values of any other type are ignored.
        if (item is Movie) _currentMovie.value = item else if (item is Series) _currentSeries.value = item
    }

    // ----- mixed-functions -----
    /** SuspendActions case 6 hides the startup dialog 5 s after it shows. */
    val pendingFlag: MutableStateFlow<Boolean> get() = _showStartupDialog

    // ----- collections -----
    /** Handed to MovieSeriesHistoryCollector: the continue-watching rows, and the favourite ids as numbers. */
    val movieHistory = MutableStateFlow<List<MovieHistory>>(emptyList())
    val seriesHistory = MutableStateFlow<List<SeriesHistory>>(emptyList())
    val idsFlow = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Types whose catalogue load has started or finished. It is a synchronized set because loads
     * add and remove entries from coroutines; resetState empties it.
     */
    private val loadedContentTypes = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    /** The history screen's channels: the ones played last, each with what it airs now. */
    val liveHistory = recentChannels.map { channels ->
        channels.map { UniversalMedia.live(it, it.streamId?.let { id -> repository.getShortEpg(id) }.orEmpty()) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The history screen's movies: the watched ones found in the loaded catalogue, most recent first. */
    val vodHistory = combine(repository.preferences.context.dataStore.data, moviesByCategory) { prefs, byCategory ->
        val movies = byCategory.values.flatten().associateBy { it.streamId?.toString() }
        prefs[SettingsStore.MOVIE_HISTORY_KEY].orEmpty().split(",").mapNotNull { id ->
            movies[id]?.let {
                // Position and duration come from the per-id keys position_<id> and duration_<id>;
                // a missing key reads as 0. flowOn moves this combine work onto Default.
                UniversalMedia.movie(it, prefs[androidx.datastore.preferences.core.longPreferencesKey("position_$id")] ?: 0L,
                    prefs[androidx.datastore.preferences.core.longPreferencesKey("duration_$id")] ?: 0L)
            }
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The whole movie ("MOVIE") or series (any other type) catalogue, once: its categories, and all
     * its items filed under their category's name. A failed load is tried again on the next call.
     */
    fun loadCategoryContent(type: String) {
        // add returns false when the type is already in the set, so a second call made during the
        // load, or after a successful one, returns at once.
        if (!loadedContentTypes.add(type)) return
        viewModelScope.launch(catalogueLoads) {
            if (type == "MOVIE") {
                val categories = repository.getVodCategories()
                movieCategories.value = categories
                val items = repository.getVodStreams().groupBy { it.categoryId }
                // storeMovies receives the category name both as the map key and as the name
                // checked for adult content. Categories with no items in the grouped map are
                // skipped.
                categories.forEach { category -> items[category.id]?.let { storeMovies(category.name, it, category.name) } }
                // An empty item list takes the type back out of the set, so the next call loads
                // again.
                if (items.isEmpty()) loadedContentTypes.remove(type)
            } else {
                val categories = repository.getSeriesCategories()
                seriesCategories.value = categories
                val items = repository.getSeries().groupBy { it.categoryId }
                categories.forEach { category -> items[category.id]?.let { storeSeries(category.name, it, category.name) } }
                if (items.isEmpty()) loadedContentTypes.remove(type)
            }
        }
    }

    /** What the history screen is made from: the recent channels, and the catalogue of this type ("movie"). */
    fun preloadCategories(type: String) {
        // "movie" becomes "MOVIE" under Locale.ROOT, which is the only text that takes the movie
        // branch; every other type loads series. loadLibrary also refreshes the recent channels.
        loadLibrary()
        loadCategoryContent(type.uppercase(Locale.ROOT))
    }

    companion object {
        /**
         * Live mode turns infbuf on, uses a larger buffer, waits for 25 frames, and sets
         * reconnect, loop and TCP transport. VOD mode turns infbuf off, uses a smaller buffer,
         * waits for 3 frames, and enables accurate seek and start on prepare. The options of the
         * last call win.
         */
        fun configureBuffering(player: IjkMediaPlayer, isLive: Boolean) {
            if (isLive) {
                player.setOption(4, "packet-buffering", 1L)
                player.setOption(4, "infbuf", 1L)
                player.setOption(4, "max-buffer-size", 15728640L)
                player.setOption(4, "min-frames", 25L)
                player.setOption(1, "analyzeduration", 3000000L)
                player.setOption(1, "probesize", 2097152L)
                player.setOption(1, "flush_packets", 1L)
                player.setOption(4, "reconnect", 5L)
                player.setOption(4, "sync-av-start", 1L)
                player.setOption(1, "dns_cache_clear", 1L)
                player.setOption(1, "rtsp_transport", "tcp")
                player.setOption(4, "loop", 1L)
                return
            }
            player.setOption(4, "packet-buffering", 1L)
            player.setOption(4, "infbuf", 0L)
            player.setOption(4, "max-buffer-size", 4194304L)
            player.setOption(4, "min-frames", 3L)
            player.setOption(1, "analyzeduration", 10000000L)
            player.setOption(1, "probesize", 2097152L)
            player.setOption(4, "enable-accurate-seek", 1L)
            player.setOption(4, "start-on-prepared", 1L)
        }

        /**
         * Applies the decoder, sync and network options once for each new player, then the mode's
         * buffering options last. This is why configureBuffering's max-buffer-size and
         * packet-buffering replace the values set just above.
         */
        fun configurePlayer(player: IjkMediaPlayer, isLive: Boolean) {
            player.setOption(4, "mediacodec", 1L)
            player.setOption(4, "mediacodec-auto-rotate", 0L)
            player.setOption(4, "mediacodec-handle-resolution-change", 1L)
            player.setOption(4, "mediacodec-hevc", 1L)
            player.setOption(4, "mediacodec-all-videos", 1L)
            player.setOption(4, "mediacodec-sync", 0L)
            player.setOption(4, "mediacodec-flush-at-set-surface", 1L)
            player.setOption(4, "mediacodec-audio", 0L)
            player.setOption(4, "enable-accurate-seek", 1L)
            player.setOption(4, "render-wait-start", 1L)
            player.setOption(4, "overlay-format", 842225234L)
            player.setOption(4, "framedrop", 5L)
            player.setOption(4, "max-fps", 60L)
            player.setOption(1, "fpsprobesize", 20L)
            player.setOption(4, "opensles", 0L)
            player.setOption(4, "soundtouch", 0L)
            player.setOption(1, "fflags", "fastseek+sortdts+genpts")
            player.setOption(1, "flush_packets", 1L)
            player.setOption(1, "reorder_queue_size", 64L)
            player.setOption(4, "max-buffer-size", 8388608L)
            player.setOption(4, "packet-buffering", 1L)
            player.setOption(1, "reconnect", 1L)
            player.setOption(1, "reconnect_at_eof", 1L)
            player.setOption(1, "reconnect_streamed", 1L)
            player.setOption(1, "timeout", 15000000L)
            player.setOption(2, "skip_loop_filter", 48L)
            player.setOption(4, "subtitle", 1L)
            configureBuffering(player, isLive)
        }

        /**
         * A recursive sum of file lengths. A missing path counts as 0, and so does a directory
         * whose listing fails (listFiles returns null). A folder holding files of 100 and 200
         * bytes and an empty subfolder gives 300.
         */
        fun directorySize(file: File): Long {
            if (!file.exists()) {
                return 0L
            }
            if (!file.isDirectory) {
                return file.length()
            }
            val children = file.listFiles() ?: return 0L
            return children.fold(0L) { total, child ->
                total + directorySize(child)
            }
        }

        /**
         * A case-insensitive substring test, lowercased under Locale.ROOT so the result does not
         * depend on the device language. A term matches anywhere in the name, even inside a longer
         * word: "Peliculas ADULTOS" matches through "adulto", and "Top 18+" through "18+".
         */
        fun isAdultContent(name: String): Boolean {
            val lower = name.lowercase(Locale.ROOT)
            return lower.contains("xxx") ||
                lower.contains("adulto") ||
                lower.contains("adult") ||
                lower.contains("porno") ||
                lower.contains("porn") ||
                lower.contains("18+") ||
                lower.contains("hot") ||
                lower.contains("erotico")
        }
    }
}
