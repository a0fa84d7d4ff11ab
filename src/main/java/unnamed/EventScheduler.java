/*
 * Holds the shared pieces that event scheduling uses: the backend registry, a synchronization
 * guard, the persistent event store and the work scheduler. The fields are public and stay null
 * until assigned.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

/** The datatransport DefaultScheduler state that RunnableTask and ScheduleEventTask use. */
public final class EventScheduler {
    /**
     * The logger is named after TransportRuntime, not this class, so its records appear under that
     * category.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public BackendRegistry backends;
    public SynchronizationGuard guard;
    public EventStore store;
    public WorkScheduler workScheduler;
}
