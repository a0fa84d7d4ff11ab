/*
 * Keeps the loaded catalogue in one process-wide set of static state flows and two id-keyed detail
 * maps, and exposes them through the ContentCache methods of the single INSTANCE. Readers collect
 * the flows, writers replace flow values or put entries into the maps, and resetAll or clearAll
 * puts everything back to the empty start. Since every field is static, a holder of INSTANCE and
 * any direct static access share the same state.
 */
package unnamed;

import com.seldadex.fiujobo.data.model.MovieDetails;
import com.seldadex.fiujobo.data.model.SeriesDetails;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide catalogue cache held in static fields. resetAll returns every field to the value set
 * in the static block.
 */
public final class CatalogueCache implements ContentCache
{
    /**
     * The getters read static fields, so even another instance would see the same data.
     */
    public static final CatalogueCache INSTANCE;
    public static final MutableStateFlow  timestampFlag;
    public static final MutableStateFlow  sessionFlag;
    /**
     * Holds movie details keyed by integer id, as getMovieDetails declares, and LinkedHashMap
     * keeps the order of insertion.
     */
    public static final LinkedHashMap movieDetailsMap;
    public static final LinkedHashMap seriesDetailsMap;
    public static final MutableStateFlow  liveCategoriesFlow;
    public static final MutableStateFlow  liveStreamsFlow;
    public static final MutableStateFlow  vodCategoriesFlow;
    public static final MutableStateFlow  moviesFlow;
    public static final MutableStateFlow  seriesFlow;
    public static final MutableStateFlow  seriesCategoriesFlow;
    /**
     * Starts false as an unassigned static boolean, and resetAll sets it back to false.
     */
    public static boolean initialized;
    static {
        INSTANCE = new CatalogueCache();
        // Every flag starts as an empty list. resetAll must use the same starting values.
        final Object q = CollectionsKt.emptyList();
        liveCategoriesFlow = StateFlowKt.MutableStateFlow(q);
        liveStreamsFlow = StateFlowKt.MutableStateFlow(q);
        vodCategoriesFlow = StateFlowKt.MutableStateFlow(q);
        moviesFlow = StateFlowKt.MutableStateFlow(q);
        seriesFlow = StateFlowKt.MutableStateFlow(q);
        seriesCategoriesFlow = StateFlowKt.MutableStateFlow(q);
        final Object q2 = CollectionsKt.emptyList();
        timestampFlag = StateFlowKt.MutableStateFlow(q2);
        sessionFlag = StateFlowKt.MutableStateFlow(q2);
        movieDetailsMap = new LinkedHashMap();
        seriesDetailsMap = new LinkedHashMap();
    }
    
    /**
     * Returns to the first-load state. All flags go back to their starting values, both maps are
     * emptied, and initialized becomes false.
     */
    public static void resetAll() {
        CatalogueCache.liveCategoriesFlow.getClass();
        final Object q = CollectionsKt.emptyList();
        // A MutableStateFlow skips emitting when the new value equals the current one, so
        // collectors of a list that is already empty see no update here.
        CatalogueCache.liveCategoriesFlow.setValue(q);
        CatalogueCache.liveStreamsFlow.getClass();
        CatalogueCache.liveStreamsFlow.setValue(q);
        CatalogueCache.vodCategoriesFlow.getClass();
        CatalogueCache.vodCategoriesFlow.setValue(q);
        CatalogueCache.moviesFlow.getClass();
        CatalogueCache.moviesFlow.setValue(q);
        CatalogueCache.seriesFlow.getClass();
        CatalogueCache.seriesFlow.setValue(q);
        CatalogueCache.seriesCategoriesFlow.getClass();
        CatalogueCache.seriesCategoriesFlow.setValue(q);
        CatalogueCache.timestampFlag.getClass();
        final Object q2 = CollectionsKt.emptyList();
        CatalogueCache.timestampFlag.setValue(q2);
        CatalogueCache.sessionFlag.getClass();
        CatalogueCache.sessionFlag.setValue(q2);
        // The maps are cleared in place rather than replaced, so map references already handed out
        // by the getters see the emptied map.
        CatalogueCache.movieDetailsMap.clear();
        CatalogueCache.seriesDetailsMap.clear();
        CatalogueCache.initialized = false;
    }

    @Override public MutableStateFlow getLiveCategories() { return liveCategoriesFlow; }
    @Override public MutableStateFlow getLiveStreams() { return liveStreamsFlow; }
    @Override public MutableStateFlow getVodCategories() { return vodCategoriesFlow; }
    @Override public MutableStateFlow getSeriesCategories() { return seriesCategoriesFlow; }
    /**
     * Returns the shared map itself, so entries a caller puts in are seen by all readers until
     * resetAll clears them.
     */
    @Override public Map<Integer, MovieDetails> getMovieDetails() { return movieDetailsMap; }
    @Override public Map<Integer, SeriesDetails> getSeriesDetails() { return seriesDetailsMap; }
    /**
     * Lets callers that only hold a ContentCache reach the static reset.
     */
    @Override public void clearAll() { resetAll(); }
}
