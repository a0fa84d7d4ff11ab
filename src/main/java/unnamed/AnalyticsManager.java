/*
 * An abstract measurement service offers per-app lookups, consent, app records and a logger, and
 * holds a shared EventStore field.
 */
package unnamed;

/** Measurement service that CallableTask queries. */
public abstract class AnalyticsManager {
    public EventStore store;

    /**
     * A null component throws IllegalStateException; any other object passes.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract void ensureReady();

    public abstract Object fetchForApp(String appId);

    public abstract ConsentSettings getConsent(String appId);

    public abstract Monitor logger();

    public abstract AppRecord loadAppRecord(AppInstanceRequest request);

    /** Log monitor; debug is its debug-level log. */
    public static final class Monitor {
        /**
         * Each Monitor creates its own DebugLog when constructed.
         */
        public final DebugLog debug = new DebugLog();
    }

    public static final class DebugLog {
        public void log(String message) {
            android.util.Log.d("FA", message);
        }
    }

    /** Stored record of an app. */
    public interface AppRecord {
        String getAppInstanceId();
    }
}
