/*
 * Wraps one deferred job as a Callable, where kind picks the branch in call() and first and second
 * hold the two inputs that branch casts back to its own types. Kinds 0 and 1 wait on the manager
 * inside a ServiceHolder. Kind 0 then queries stored events for an app id, and kind 1 wraps a
 * fetch in AppInstanceIdResult. Kind 2 returns an app instance id only under granted storage
 * consent. Kind 3 writes a flag snapshot and only logs a failure.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;

public final class CallableTask implements Callable {
    /**
     * Kinds 2 and 3 come from the typed constructors, while the three-argument constructor passes
     * any value through; anything other than 0, 1 or 2 runs the snapshot branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public CallableTask(AnalyticsManager manager, AppInstanceRequest request) {
        this.kind=2;
        this.second=request;
        // Fails at construction on a null manager rather than later inside call().
        Objects.requireNonNull(manager);
        this.first = manager;
    }
    public final Object call() {
        int kind=this.kind;
        Object firstValue=this.first;
        Object secondValue=this.second;
        switch(kind) {
            case 0: {
                final ServiceHolder holder = (ServiceHolder) firstValue;
                holder.manager.ensureReady();
                final EventStore store = holder.manager.store;
                AnalyticsManager.checkInitialized(store);
                return store.queryByApp((String) secondValue);
            }
            case 1: {
                final ServiceHolder holder = (ServiceHolder) firstValue;
                holder.manager.ensureReady();
                final AppInstanceRequest request = (AppInstanceRequest) secondValue;
                return new AppInstanceIdResult(holder.manager.fetchForApp(request.appId));
            }
            case 2: {
                final AppInstanceRequest request = (AppInstanceRequest) secondValue;
                final String appId = request.appId;
                Preconditions.checkNotEmpty(appId);
                final AnalyticsManager manager = (AnalyticsManager) firstValue;
                ConsentSettings consent = manager.getConsent(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both sources must grant analytics storage: a stored grant for the app does not
                // help if the request's own consent, parsed with 100, denies it, and the reverse.
                if (!consent.isGranted(consentType) || !ConsentSettings.parse(100, request.consent).isGranted(consentType)) {
                    manager.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return manager.loadAppRecord(request).getAppInstanceId();
            }
            default: {
                final UpdateRequest request = (UpdateRequest) secondValue;
                final UpdateContext context = (UpdateContext) firstValue;
                final ConfigHolder holder = (ConfigHolder) request.holder;
                // This fixed set becomes the only child of the context-based flag set handed to
                // the writer.
                final FlagSet baseFlags = new FlagSet(22, false);
                try {
                    final SnapshotWriter writer = (SnapshotWriter) holder.writer.get();
                    final Uri uri = (Uri) request.uri;
                    final FlagSet flags = new FlagSet(context);
                    flags.children = new FlagSet[]{baseFlags};
                    final Void written = (Void) writer.write(uri, flags);
                } catch (final IOException | RuntimeException e) {
                    LogUtils.log(
                            Level.WARNING,
                            holder.logger(),
                            e,
                            "Failed to update snapshot for %s flags may be stale.",
                            (String) request.configName
                    );
                }
                return null;
            }
        }
    }
    public CallableTask(UpdateRequest request, UpdateContext context) {
        this.kind=3;
        this.second=request;
        
        this.first = context;
    }
    public CallableTask(ServiceHolder holder, Object value, int kind) {
        this.kind=kind;
        this.second=value;
        
        this.first = holder;
    }
}
