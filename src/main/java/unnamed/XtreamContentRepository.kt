/*
 * Fetches content from an Xtream server and keeps the user's settings, history and playback
 * progress in the app's DataStore preferences. Each fetch reads the stored username and password,
 * points the API service at the stored host through refreshApi, and turns any exception or
 * unsuccessful response into an empty list or null. Category lists, the unfiltered live list and
 * movie or series details go through the shared ContentCache. VOD lists, series lists and EPG
 * always go to the network. Watch and channel histories are comma-separated id strings, parsed by
 * historyIds and written back in the same edit.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seldadex.fiujobo.data.api.XtreamApiService
import com.seldadex.fiujobo.data.model.Category
import com.seldadex.fiujobo.data.model.EpgListing
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.MovieDetails
import com.seldadex.fiujobo.data.model.Series
import com.seldadex.fiujobo.data.model.SeriesDetails
import com.seldadex.fiujobo.data.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Repository for Xtream API content — coordinates between [XtreamApiService] (network),
 * the in-memory [ContentCache], and preferences for credentials/watch history.
 *
 * Category lists, the full live stream list and movie/series details are returned
 * from the cache when present; otherwise they are fetched and stored in the cache.
 */
class XtreamContentRepository(
    private var apiService: XtreamApiService?,
    val preferences: SettingsStore,
    private val cache: ContentCache
) {
    /**
     * The host the current apiService was built for. It is null until refreshApi first sees a
     * non-blank host, so that first call always builds a service.
     */
    private var apiHost: String? = null

    /** The Xtream service on the server the login stored, rebuilt when that server changes. */
    private suspend fun refreshApi() {
        // A blank host leaves apiService as it is, which may be null. The fetches below then get
        // null through the safe call and return empty or null. If the stored host changes from "a"
        // to "b", the service is rebuilt once, and later calls with "b" skip the rebuild.
        val host = getServerHost()
        if (host.isNotBlank() && host != apiHost) {
            apiService = RetrofitFactory.createXtreamService(host)
            apiHost = host
        }
    }

    // ----- Watch History -----
    suspend fun addToHistory(contentId: String, isMovie: Boolean) {
        // With "7,3,9" stored, adding "3" gives "3,7,9". The list has no length cap.
        val key = if (isMovie) SettingsStore.MOVIE_HISTORY_KEY else SettingsStore.SERIES_HISTORY_KEY
        // The ids are kept comma-separated, most recent first, each once.
        preferences.context.dataStore.edit { it[key] = (listOf(contentId) + historyIds(it[key]).filter { id -> id != contentId }).joinToString(",") }
    }

    /**
     * Null gives an empty list. Blank segments are dropped, so an empty stored value or a stray
     * comma never yields an id.
     */
    private fun historyIds(value: String?): List<String> = value?.split(",")?.filter { it.isNotBlank() } ?: emptyList()

    /**
     * True only when the key is stored as false. An absent key reads null, which is not false, so
     * adult content stays hidden until it is explicitly unlocked.
     */
    val showAdultContent: Flow<Boolean> = preferences.context.dataStore.data.map { it[SettingsStore.ADULT_LOCKED_KEY] == false }
    val activeProfile: Flow<String?> = preferences.usernameFlow
    /**
     * Defaults to enabled when the key has never been written.
     */
    val autoplayEnabled: Flow<Boolean> = preferences.context.dataStore.data.map { it[booleanPreferencesKey("autoplay_enabled")] ?: true }
    /**
     * Entries that don't parse as integers are dropped, and an absent key gives an empty list.
     */
    val favorites: Flow<List<Int>> = preferences.context.dataStore.data.map { prefs -> prefs[SettingsStore.FAVORITES_IDS_KEY].orEmpty().mapNotNull { it.toIntOrNull() } }
    /**
     * Reads only the movie history. Series ids added by addToHistory do not appear here, and
     * non-numeric ids are dropped.
     */
    val watchHistory: Flow<List<Int>> = preferences.context.dataStore.data.map { prefs -> historyIds(prefs[SettingsStore.MOVIE_HISTORY_KEY]).mapNotNull { it.toIntOrNull() } }

    /**
     * Position and duration are kept apart, under keys made from the stream id. Only these: the
     * history is saveWatchProgress's, past 10 s of playback.
     */
    suspend fun saveProgress(streamId: Int, position: Long, duration: Long, type: String, seriesId: Int) {
        // Each stream gets its own pair of long keys. getSavedPosition and getSavedDuration read
        // them back with the id as text, so saveProgress(42, …) is read with key "42".
        preferences.context.dataStore.edit {
            it[longPreferencesKey("position_$streamId")] = position
            it[longPreferencesKey("duration_$streamId")] = duration
        }
    }

    /**
     * One edit rewrites both the movie and the series list, even where the id was absent. An
     * absent key becomes an empty string, which historyIds reads back as no ids.
     */
    suspend fun removeFromHistory(streamId: Int) {
        preferences.context.dataStore.edit { prefs ->
            for (key in listOf(SettingsStore.MOVIE_HISTORY_KEY, SettingsStore.SERIES_HISTORY_KEY)) prefs[key] = historyIds(prefs[key]).filter { it != streamId.toString() }.joinToString(",")
        }
    }

    /** The live channels played, most recent first. */
    suspend fun getRecentChannels(): List<LiveStream> {
        // Keeps the stored most-recent-first order. Ids missing from the current full live list
        // are dropped silently.
        val ids = historyIds(preferences.context.dataStore.data.first()[LIVE_HISTORY_KEY])
        // The map is keyed by the id as text to match the stored strings. getLiveStreams() with no
        // category uses the cached full list when it is non-empty.
        val streams = getLiveStreams().associateBy { it.streamId.toString() }
        return ids.mapNotNull { streams[it] }
    }

    suspend fun addRecentChannel(streamId: Int) {
        // Uses the same move-to-front, one-entry-per-id rule as addToHistory, under its own key.
        preferences.context.dataStore.edit { it[LIVE_HISTORY_KEY] = (listOf(streamId.toString()) + historyIds(it[LIVE_HISTORY_KEY]).filter { id -> id != streamId.toString() }).joinToString(",") }
    }

    private companion object {
        /**
         * This key is stored alongside the SettingsStore keys, so invalidateAll clears it too.
         */
        val LIVE_HISTORY_KEY = stringPreferencesKey("live_history")
    }

    // ----- User / Credentials -----
    suspend fun login(): UserInfo? {
        // Missing credentials become empty strings and are still sent.
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        // refreshApi runs inside the try, so a failure while reading the host or building the
        // service also ends as null.
        val response = try {
            refreshApi()
            apiService?.login(username, password)
        } catch (e: Exception) { e.printStackTrace(); null }
        // Null covers an unreachable server, a non-2xx response and a body without userInfo alike,
        // so callers cannot tell these apart.
        return if (response != null && response.isSuccessful) response.body()?.userInfo else null
    }

    suspend fun getUsername(): String = preferences.usernameFlow.first() ?: ""
    suspend fun getPassword(): String = preferences.passwordFlow.first() ?: ""
    suspend fun getServerHost(): String = preferences.serverUrlFlow.first() ?: ""
    /**
     * An absent key reads as 0L: the saved duration and position of the stream with this id.
     */
    suspend fun getSavedDuration(key: String): Long =
        preferences.context.dataStore.data.map { it[longPreferencesKey("duration_$key")] }.first() ?: 0L
    /**
     * The key is the stream id as text, the same form saveProgress uses.
     */
    suspend fun getSavedPosition(key: String): Long =
        preferences.context.dataStore.data.map { it[longPreferencesKey("position_$key")] }.first() ?: 0L

    /**
     * Clears every preference, not only content state: credentials, server host, histories,
     * progress and flags. After this, login sends empty credentials. apiService keeps its last
     * host until a non-blank host is stored again.
     */
    suspend fun invalidateAll() {
        preferences.context.dataStore.edit { it.clear() }
        cache.clearAll()
    }

    // ----- Live TV -----
    suspend fun getLiveCategories(): List<Category> {
        // An empty cached list counts as not loaded. A server with no categories, or a failed
        // fetch, is therefore asked again on the next call.
        cache.liveCategories.value.let { if (it.isNotEmpty()) return it }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getLiveCategories(username, password, "get_live_categories")
        } catch (e: Exception) { e.printStackTrace(); null }
        // A failure stores an empty list, which the check above treats as a cache miss, so nothing
        // stale is kept.
        val fresh = response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
        cache.liveCategories.value = fresh
        return fresh
    }

    /** The full live list is fetched again on the next call, not taken from the cache. */
    fun forgetLiveStreams() {
        cache.liveStreams.value = emptyList()
    }

    /** The name the live loaders use. */
    suspend fun fetchLiveStreams(categoryId: String?) = getLiveStreams(categoryId)

    suspend fun getLiveStreams(categoryId: String? = null): List<LiveStream> {
        // Only the unfiltered list is cached. A call with a category always goes to the network
        // and never writes the cache, so a filtered result can't replace the full list that
        // getRecentChannels relies on.
        if (categoryId == null) { cache.liveStreams.value.let { if (it.isNotEmpty()) return it } }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getLiveStreams(username, password, "get_live_streams", categoryId)
        } catch (e: Exception) { e.printStackTrace(); null }
        val fresh = response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
        if (categoryId == null) cache.liveStreams.value = fresh
        return fresh
    }

    // ----- Movies (VOD) -----
    suspend fun getVodCategories(): List<Category> {
        cache.vodCategories.value.let { if (it.isNotEmpty()) return it }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getVodCategories(username, password, "get_vod_categories")
        } catch (e: Exception) { e.printStackTrace(); null }
        val fresh = response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
        cache.vodCategories.value = fresh
        return fresh
    }

    /**
     * There is no caching here, so each call is a network request.
     */
    suspend fun getVodStreams(categoryId: String? = null): List<Movie> {
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getVodStreams(username, password, "get_vod_streams", categoryId)
        } catch (e: Exception) { e.printStackTrace(); null }
        return response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
    }

    suspend fun getMovieDetails(vodId: Int): MovieDetails? {
        // Details stay cached per id until the cache is cleared. A null or failed result is not
        // stored, so the next call retries.
        cache.movieDetails[vodId]?.let { return it }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getVodInfo(username, password, "get_vod_info", vodId)
        } catch (e: Exception) { e.printStackTrace(); null }
        val detail = response?.takeIf { it.isSuccessful }?.body()
        detail?.let { cache.movieDetails[vodId] = it }
        return detail
    }

    // ----- Series -----
    suspend fun getSeriesCategories(): List<Category> {
        // Same empty-means-miss rule as the live and VOD categories.
        cache.seriesCategories.value.let { if (it.isNotEmpty()) return it }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getSeriesCategories(username, password, "get_series_categories")
        } catch (e: Exception) { e.printStackTrace(); null }
        val fresh = response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
        cache.seriesCategories.value = fresh
        return fresh
    }

    /**
     * Like getVodStreams, this is uncached; a category id of null asks the server for every
     * series.
     */
    suspend fun getSeries(categoryId: String? = null): List<Series> {
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getSeries(username, password, "get_series", categoryId)
        } catch (e: Exception) { e.printStackTrace(); null }
        return response?.takeIf { it.isSuccessful }?.body() ?: emptyList()
    }

    suspend fun getSeriesDetails(seriesId: Int): SeriesDetails? {
        // A cached entry wins, even after the series has changed on the server, until
        // cache.clearAll runs.
        cache.seriesDetails[seriesId]?.let { return it }
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getSeriesInfo(username, password, "get_series_info", seriesId)
        } catch (e: Exception) { e.printStackTrace(); null }
        val detail = response?.takeIf { it.isSuccessful }?.body()
        detail?.let { cache.seriesDetails[seriesId] = it }
        return detail
    }

    /** The episode of a series played last, under the series id as text (read by the detail screen). */
    suspend fun saveLastEpisode(seriesId: String, episodeId: String) {
        // Each series keeps one value, overwritten on every call.
        preferences.context.dataStore.edit { it[stringPreferencesKey(seriesId)] = episodeId }
    }

    /** The content played last: its id and type. */
    suspend fun recordPlayback(id: Int, type: String) {
        preferences.context.dataStore.edit {
            // Both values are written in one edit, so a reader never sees the new id paired with
            // the old type. The id is stored as text.
            it[SettingsStore.LAST_CONTENT_ID_KEY] = id.toString()
            it[SettingsStore.LAST_CONTENT_TYPE_KEY] = type
        }
    }

    // ----- EPG -----
    suspend fun getShortEpg(streamId: Int): List<EpgListing> {
        val username = preferences.usernameFlow.first() ?: ""
        val password = preferences.passwordFlow.first() ?: ""
        val response = try {
            refreshApi()
            apiService?.getShortEpg(username, password, "get_short_epg", streamId)
        } catch (e: Exception) { e.printStackTrace(); null }
        // A null body or null listings both yield an empty list, the same result as a failed
        // request.
        return response?.takeIf { it.isSuccessful }?.body()?.listings ?: emptyList()
    }

}
