/*
 * Runs one of four coroutine jobs, chosen by which public constructor built the object, as a
 * suspend function that takes a CoroutineScope. Each constructor fixes caseId and fills only the
 * fields its job reads, leaving the rest null. invoke dispatches on caseId. It can load one movie
 * or series into setCurrentItem, build a related list into relatedItems, save playback progress in
 * a loop, or restore a saved episode and move focus. A field read with !! in a branch is set only
 * by that branch's constructor.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seldadex.fiujobo.data.model.ImageUrlParser
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import com.seldadex.fiujobo.data.model.SeriesDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The primary constructor is private, so caseId and its matching fields are always set together by
 * one of the four public constructors.
 */
class StreamLoadContinuation private constructor(
    private val caseId: Int,
    private val repository: PlayerViewModel,
    private val itemId: Int = 0,
    private val idText: String? = null,
    private val type: String? = null,
    private val categoryId: String? = null,
    private val genre: String? = null,
    private val isPlaying: MutableState<Boolean>? = null,
    private val position: MutableLongState? = null,
    private val streamIdState: MutableIntState? = null,
    private val duration: MutableLongState? = null,
    private val episodeFocus: FocusRequester? = null,
    private val fallbackFocus: FocusRequester? = null,
    private val lastEpisodeId: MutableState<String?>? = null,
    private val seriesDetails: MutableState<SeriesDetails?>? = null,
    private val selectedSeason: MutableState<String?>? = null
) : suspend (CoroutineScope) -> Unit
{
    // Uses caseId 3, which no when branch names, so invoke runs the else branch. The series id
    // goes into itemId, and its string form is the preferences key.
    constructor(
        repository: PlayerViewModel,
        seriesId: Int,
        episodeFocus: FocusRequester,
        fallbackFocus: FocusRequester,
        lastEpisodeId: MutableState<String?>,
        seriesDetails: MutableState<SeriesDetails?>,
        selectedSeason: MutableState<String?>
    ) : this(
        caseId = 3,
        repository = repository,
        itemId = seriesId,
        episodeFocus = episodeFocus,
        fallbackFocus = fallbackFocus,
        lastEpisodeId = lastEpisodeId,
        seriesDetails = seriesDetails,
        selectedSeason = selectedSeason
    )

    // The state holders are read on every tick of the loop, so later writes by the player show up
    // in the saved progress.
    constructor(
        repository: PlayerViewModel,
        type: String,
        itemId: Int,
        isPlaying: MutableState<Boolean>,
        position: MutableLongState,
        streamIdState: MutableIntState,
        duration: MutableLongState
    ) : this(
        caseId = 2,
        repository = repository,
        itemId = itemId,
        type = type,
        isPlaying = isPlaying,
        position = position,
        streamIdState = streamIdState,
        duration = duration
    )

    // categoryId and genre may be null or blank, and the branch then falls back to other sources.
    // itemId is the item to leave out of the results.
    constructor(repository: PlayerViewModel, categoryId: String?, genre: String?, itemId: Int) : this(
        caseId = 1,
        repository = repository,
        itemId = itemId,
        categoryId = categoryId,
        genre = genre
    )

    // idText is parsed only inside invoke. A non-numeric value throws there, is caught by the
    // outer catch and printed.
    constructor(idText: String, repository: PlayerViewModel, type: String) : this(
        caseId = 0,
        repository = repository,
        idText = idText,
        type = type
    )

    override suspend fun invoke(scope: CoroutineScope)
    {
        when (this.caseId)
        {
            // Loads a single movie or series and stores it with resolved image urls
            0 ->
            {
                try
                {
                    val id: Int = idText!!.toInt()
                    val baseUrl: String = repository.repository.getServerHost().trimEnd('/')
                    if (type == "movie")
                    {
                        // Fetches the whole stream list and searches it in order. With no match,
                        // the branch returns and the current item stays unchanged.
                        val movie: Movie = repository.repository.getVodStreams(null)
                            .firstOrNull { it.streamId == id } ?: return
                        var resolved: Movie = movie.withResolvedUrls(baseUrl)
                        if (resolved.firstBackdrop == null)
                        {
                            // Without a backdrop, fall back to the details backdrop or poster; failures keep the item as is
                            try
                            {
                                val details = repository.repository.getMovieDetails(id)
                                val parser = ImageUrlParser
                                // If extractUrl yields null, the raw movieImage is tried instead.
                                // If both are null, resolve gets null and the item keeps its
                                // missing backdrop.
                                val cover: String? = parser.extractUrl(details?.info?.backdropPath, true)
                                    ?: details?.info?.movieImage
                                val resolvedCover: String? = parser.resolve(cover, baseUrl)
                                if (resolvedCover != null)
                                {
                                    resolved = resolved.copy(backdropUrl = resolvedCover)
                                }
                            } catch (e: Exception) {
                            }
                        }

                        // Reached only when a matching movie was found. A type other than "movie"
                        // or "series" sets nothing.
                        repository.setCurrentItem(resolved)
                    } else if (type == "series")
                    {
                        // Mirrors the movie path, matching on seriesId and falling back to the
                        // details cover.
                        val series: Series = repository.repository.getSeries(null)
                            .firstOrNull { it.seriesId == id } ?: return
                        var resolved: Series = series.withResolvedUrls(baseUrl)
                        if (resolved.firstBackdrop == null)
                        {
                            // Without a backdrop, fall back to the details backdrop or cover; failures keep the item as is
                            try
                            {
                                val details = repository.repository.getSeriesDetails(id)
                                val parser = ImageUrlParser
                                val cover: String? = parser.extractUrl(details?.info?.backdropPath, true)
                                    ?: details?.info?.cover
                                val resolvedCover: String? = parser.resolve(cover, baseUrl)
                                if (resolvedCover != null)
                                {
                                    resolved = resolved.copy(backdropUrl = resolvedCover)
                                }
                            } catch (e: Exception) {
                            }
                        }

                        repository.setCurrentItem(resolved)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Collects related items from the same category, the same genre or at random
            1 ->
            {
                try
                {
                    val baseUrl: String = repository.repository.getServerHost().trimEnd('/')
                    // Typed as Any because it mixes whatever the repository returns, and mediaIdOf
                    // and categoryOf accept only Movie and Series.
                    val results: MutableList<Any> = ArrayList()
                    var category: String? = categoryId
                    // Null, blank and "0" all count as no category. The cached movie lists are
                    // searched first.
                    if (category == null || category.isBlank() || category == "0")
                    {
                        // A category list without the item is skipped. A match with a blank
                        // category does not stop the search, so later lists may still give a
                        // usable category.
                        search@ for (items in ContentStore.moviesByCategory.value.values)
                        {
                            val match = items.firstOrNull { mediaIdOf(it) == itemId } ?: continue
                            category = categoryOf(match)
                            if (category != null && !category.isBlank())
                            {
                                break@search
                            }
                        }
                    }

                    if (category == null || category.isBlank() || category == "0")
                    {
                        // If the cache gave no category, the full stream list is searched for the
                        // item's category.
                        val streams: List<Any> = repository.repository.getVodStreams(null)
                        category = categoryOf(streams.firstOrNull { mediaIdOf(it) == itemId })
                    }

                    if (category != null && !category.isBlank() && category != "0")
                    {
                        results.addAll(repository.repository.getVodStreams(category))
                    }

                    // Genre matches fill up only a short list. For example, "Action & Drama"
                    // splits to "Action ", trims to "Action", and keeps each Movie whose genre
                    // contains it, ignoring case.
                    if (results.size < 10 && genre != null && !genre.isBlank() && genre != "N/A")
                    {
                        val genreName: String = genre.split("&", ",", "/").first().trim()
                        val streams: List<Any> = repository.repository.getVodStreams(null)
                        results.addAll(streams.filter {
                            it is Movie && it.genre?.contains(genreName, ignoreCase = true) == true
                        })
                    }

                    // If fewer than five items remain after those steps, twenty random streams are
                    // added.
                    if (results.size < 5)
                    {
                        results.addAll(repository.repository.getVodStreams(null).shuffled().take(20))
                    }

                    // The dedup key is streamId for a Movie and seriesId for a Series, so a Movie
                    // and a Series sharing one number count as one. The current item is dropped,
                    // the rest shuffled and cut to twenty, and only those twenty get resolved
                    // URLs.
                    val related: List<Any> = results
                        .distinctBy { if (it is Movie) it.streamId else if (it is Series) it.seriesId else it }
                        .filter { mediaIdOf(it) != itemId }
                        .shuffled()
                        .take(20)
                        .map {
                            if (it is Movie) it.withResolvedUrls(baseUrl)
                            else if (it is Series) it.withResolvedUrls(baseUrl)
                            else it
                        }
                    // On an exception the assignment is skipped and relatedItems keeps its
                    // previous value.
                    repository.relatedItems.value = related
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Reports playback progress every 30 seconds while playing
            2 ->
            {
                // isPlaying is read only here. After the loop starts, pausing does not stop it,
                // and only cancelling the coroutine does.
                if (!isPlaying!!.value)
                {
                    return
                }

                while (true)
                {
                    // delay is a suspension point, so cancelling the coroutine ends the loop here
                    // between saves.
                    delay(30000L)
                    // Positions of 10000 or less are not saved. With 8000 nothing is written, and
                    // with 45000 progress is saved.
                    if (position!!.longValue > 10000L)
                    {
                        repository.saveProgress(
                            type!!,
                            position.longValue,
                            duration!!.longValue,
                            streamIdState!!.intValue,
                            itemId
                        )
                    }
                }
            }

            // Restores the last watched episode and moves the focus to it
            else ->
            {
                val lastEpisode: MutableState<String?> = lastEpisodeId!!
                // The stored episode id is read from the preferences store's DataStore.
                val store = repository.repository.preferences
                val seriesKey: String = itemId.toString()
                // first() takes the current preferences snapshot and completes, so the flow is not
                // kept open.
                val episodeId: String? = store.context.dataStore.data
                    .map { preferences -> preferences[stringPreferencesKey(seriesKey)] }
                    .first()
                if (episodeId != null)
                {
                    lastEpisode.value = episodeId
                    val episodes = seriesDetails!!.value?.episodes
                    if (episodes != null)
                    {
                        val season: MutableState<String?> = selectedSeason!!
                        // Every season is scanned. break leaves only the inner loop, so if the id
                        // appears in several seasons the last one wins.
                        for ((key, seasonEpisodes) in episodes)
                        {
                            if (seasonEpisodes.isNullOrEmpty())
                            {
                                continue
                            }

                            for (episode in seasonEpisodes)
                            {
                                if (episode.id == episodeId)
                                {
                                    season.value = key
                                    break
                                }
                            }
                        }
                    }
                }

                // The state writes and the focus request are half a second apart.
                delay(500L)
                // lastEpisode may already hold a value from earlier even when no id was stored,
                // and then the episode requester is still tried.
                if (lastEpisode.value != null)
                {
                    try
                    {
                        // If requesting focus on the episode throws, the fallback requester takes
                        // focus instead.
                        episodeFocus!!.requestFocus()
                    } catch (e: Exception) {
                        fallbackFocus!!.requestFocus()
                    }
                } else
                {
                    fallbackFocus!!.requestFocus()
                }
            }
        }
    }

    // Returns null for any other type, so such items never equal itemId and are never filtered out
    // as the current item.
    private fun mediaIdOf(item: Any?): Int? = when (item)
    {
        is Movie -> item.streamId
        is Series -> item.seriesId
        else -> null
    }

    // Returns null for any other type or for null, which the callers treat as having no category.
    private fun categoryOf(item: Any?): String? = when (item)
    {
        is Movie -> item.categoryId
        is Series -> item.categoryId
        else -> null
    }
}
