package unnamed;

import com.seldadex.fiujobo.data.model.MovieDetails;
import com.seldadex.fiujobo.data.model.SeriesDetails;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide consent state held in static fields. resetAll returns every field to the value set
 * in the static block.
 */
public final class ConsentState implements ContentCache
{
    public static final ConsentState INSTANCE;
    public static final MutableStateFlow  timestampFlag;
    public static final MutableStateFlow  sessionFlag;
    public static final LinkedHashMap pendingUpdates;
    public static final LinkedHashMap storedValues;
    public static final MutableStateFlow  analyticsFlag;
    public static final MutableStateFlow  adFlag;
    public static final MutableStateFlow  personalizationFlag;
    public static final MutableStateFlow  marketingFlag;
    public static final MutableStateFlow  functionalFlag;
    public static final MutableStateFlow  performanceFlag;
    public static boolean initialized;
    static {
        INSTANCE = new ConsentState();
        // Every flag starts as an empty list. resetAll must use the same starting values.
        final Object q = CollectionsKt.emptyList();
        analyticsFlag = StateFlowKt.MutableStateFlow((Object)q);
        adFlag = StateFlowKt.MutableStateFlow((Object)q);
        personalizationFlag = StateFlowKt.MutableStateFlow((Object)q);
        marketingFlag = StateFlowKt.MutableStateFlow((Object)q);
        functionalFlag = StateFlowKt.MutableStateFlow((Object)q);
        performanceFlag = StateFlowKt.MutableStateFlow((Object)q);
        final Object q2 = CollectionsKt.emptyList();
        timestampFlag = StateFlowKt.MutableStateFlow((Object)q2);
        sessionFlag = StateFlowKt.MutableStateFlow((Object)q2);
        pendingUpdates = new LinkedHashMap();
        storedValues = new LinkedHashMap();
    }
    
    /**
     * Returns to the first-load state. All flags go back to their starting values, both maps are
     * emptied, and initialized becomes false.
     */
    public static void resetAll() {
        ConsentState.analyticsFlag.getClass();
        final Object q = CollectionsKt.emptyList();
        ConsentState.analyticsFlag.setValue(q);
        ConsentState.adFlag.getClass();
        ConsentState.adFlag.setValue(q);
        ConsentState.personalizationFlag.getClass();
        ConsentState.personalizationFlag.setValue(q);
        ConsentState.marketingFlag.getClass();
        ConsentState.marketingFlag.setValue(q);
        ConsentState.functionalFlag.getClass();
        ConsentState.functionalFlag.setValue(q);
        ConsentState.performanceFlag.getClass();
        ConsentState.performanceFlag.setValue(q);
        ConsentState.timestampFlag.getClass();
        final Object q2 = CollectionsKt.emptyList();
        ConsentState.timestampFlag.setValue(q2);
        ConsentState.sessionFlag.getClass();
        ConsentState.sessionFlag.setValue(q2);
        ConsentState.pendingUpdates.clear();
        ConsentState.storedValues.clear();
        ConsentState.initialized = false;
    }

    @Override public MutableStateFlow getLiveCategories() { return analyticsFlag; }
    @Override public MutableStateFlow getLiveStreams() { return adFlag; }
    @Override public MutableStateFlow getVodCategories() { return personalizationFlag; }
    @Override public MutableStateFlow getSeriesCategories() { return performanceFlag; }
    @Override public Map<Integer, MovieDetails> getMovieDetails() { return pendingUpdates; }
    @Override public Map<Integer, SeriesDetails> getSeriesDetails() { return storedValues; }
    @Override public void clearAll() { resetAll(); }
}
