/*
 * A critical section run under a SynchronizationGuard. It stores the event for its transport
 * context, then asks the work scheduler to schedule upload work for that context with the given
 * attempt number. Persisting comes before scheduling, so the event is in the store by the time the
 * work is scheduled.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Persists a decorated event and schedules its upload (attempt number `attempt`). */
public final class ScheduleEventTask implements SynchronizationGuard.CriticalSection<Object> {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;
    public final int attempt;

    public ScheduleEventTask(EventScheduler scheduler, TransportContext context, EventInternal event, int attempt) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        scheduler.store.persist(context, event);
        scheduler.workScheduler.schedule(context, attempt);
        // The section yields no value.
        return null;
    }
}
