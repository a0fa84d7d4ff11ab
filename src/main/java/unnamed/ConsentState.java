package unnamed;

import java.util.LinkedHashMap;

/**
 * Process-wide consent state held in static fields. resetAll returns every field to the value set
 * in the static block.
 */
public final class ConsentState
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
        // The six category flags start at EmptyValue, and the timestamp and session flags start at
        // DefaultValue. resetAll must use the same starting values.
        final EmptyValue q = EmptyValue.INSTANCE;
        analyticsFlag = StateFlows.create((Object)q);
        adFlag = StateFlows.create((Object)q);
        personalizationFlag = StateFlows.create((Object)q);
        marketingFlag = StateFlows.create((Object)q);
        functionalFlag = StateFlows.create((Object)q);
        performanceFlag = StateFlows.create((Object)q);
        final DefaultValue q2 = DefaultValue.INSTANCE;
        timestampFlag = StateFlows.create((Object)q2);
        sessionFlag = StateFlows.create((Object)q2);
        pendingUpdates = new LinkedHashMap();
        storedValues = new LinkedHashMap();
    }
    
    /**
     * Returns to the first-load state. All flags go back to their starting values, both maps are
     * emptied, and initialized becomes false.
     */
    public static void resetAll() {
        ConsentState.analyticsFlag.getClass();
        final EmptyValue q = EmptyValue.INSTANCE;
        ConsentState.analyticsFlag.updateState(null, q);
        ConsentState.adFlag.getClass();
        ConsentState.adFlag.updateState(null, q);
        ConsentState.personalizationFlag.getClass();
        ConsentState.personalizationFlag.updateState(null, q);
        ConsentState.marketingFlag.getClass();
        ConsentState.marketingFlag.updateState(null, q);
        ConsentState.functionalFlag.getClass();
        ConsentState.functionalFlag.updateState(null, q);
        ConsentState.performanceFlag.getClass();
        ConsentState.performanceFlag.updateState(null, q);
        ConsentState.timestampFlag.getClass();
        final DefaultValue q2 = DefaultValue.INSTANCE;
        ConsentState.timestampFlag.updateState(null, q2);
        ConsentState.sessionFlag.getClass();
        ConsentState.sessionFlag.updateState(null, q2);
        ConsentState.pendingUpdates.clear();
        ConsentState.storedValues.clear();
        ConsentState.initialized = false;
    }
}
