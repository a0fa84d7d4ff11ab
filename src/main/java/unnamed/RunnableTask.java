/*
 * Runs one of three jobs, chosen by kind, using up to four captured objects. Kind 1 looks up a
 * transport backend by name, has it decorate the event, schedules the event inside the scheduler's
 * critical section, and reports the outcome to a callback. Kind 0 flushes and releases an
 * AudioTrack, posts a ReleaseTask to a handler, and then decrements the release executor's shared
 * reference count under its lock. Any other kind passes the payload string to
 * UserMetadata.setNewSession.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.logging.Logger;

public final class RunnableTask implements Runnable {
    public final int kind;

    /**
     * Their types depend on kind. For kind 1 they are the scheduler, transport context, callback
     * and event; for kind 0 they are the track, config, handler and release listener.
     */
    public final Object target, payload, handler, listener;

    public RunnableTask(Object target, Object payload, Object handler, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((UserMetadata)this.target).setNewSession((String)this.payload);
                return;
            }
            case 1: {
                EventScheduler eventScheduler = (EventScheduler)this.target;
                TransportContext eventRecord = (TransportContext)this.payload;
                String backendName = eventRecord.getBackendName();
                TransportScheduleCallback resultCallback = (TransportScheduleCallback)this.handler;
                EventInternal eventContext = (EventInternal)this.listener;
                eventScheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = eventScheduler.backends.get(backendName);
                    // When no backend is registered under the name, the problem is logged and
                    // reported to the callback as IllegalArgumentException, and nothing is
                    // scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        resultCallback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The backend decorates the event first. The decorated event is then scheduled
                    // inside the guard's critical section, and success (null) is reported only
                    // after that section returns.
                    EventInternal decorated = backend.decorate(eventContext);
                    eventScheduler.guard.runCriticalSection(new ScheduleEventTask(eventScheduler, eventRecord, decorated, 1));
                    resultCallback.onSchedule(null);
                    return;
                }
                catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    resultCallback.onSchedule(exception);
                    return;
                }
            }
            // Leaves the switch and continues to the audio release code below.
            case 0:
        }
        AudioTrack audioTrack = (AudioTrack)this.target;
        AudioTrackConfig audioTrackConfig = (AudioTrackConfig)this.payload;
        Handler handler = (Handler)this.handler;
        ReleaseListener releaseListener = (ReleaseListener)this.listener;
        // The finally block runs even if flush or release throws.
        try {
            audioTrack.flush();
            audioTrack.release();
            return;
        }
        finally {
            // The ReleaseTask is posted only when a config exists and the handler's looper thread
            // is still alive.
            if (audioTrackConfig != null && handler.getLooper().getThread().isAlive()) {
                handler.post(new ReleaseTask(7, audioTrackConfig, releaseListener));
            }
            Object lock = AudioReleaseExecutor.LOCK;
            // The reference count is changed under the shared lock. The call that brings it to
            // zero shuts the executor down and clears the static reference.
            synchronized (lock) {
                --AudioReleaseExecutor.refCount;
                if (AudioReleaseExecutor.refCount == 0) {
                    AudioReleaseExecutor.executor.shutdown();
                    AudioReleaseExecutor.executor = null;
                }
            }
        }
    }
}
