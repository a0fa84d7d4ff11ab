/*
 * Runnable with two modes, fixed by which constructor is used. Kind 0 writes the payload string to
 * a Crashlytics log. Kind 1 reaches the PlayerCore through the holder, queues an event with code
 * 26 on its collector, and then may notify its listeners.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DelayedTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;
   public final long timestamp;

   public DelayedTask(PlayerHolder target, Object payload, long timestamp) {
      this.kind = 1;
      this.target = target;
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ((CrashlyticsCore)target).log((String)payload);
            return;
         default:
            PlayerCore core = ((PlayerHolder)target).wrapper.core;
            EventCollector collector = core.collector;
            Event event = collector.obtainEvent();
            collector.queueEvent(event, 26, new EventCallback(event, payload, timestamp));
            // == tests identity, so only the very object stored as pendingId triggers the listener
            // event.
            if (core.pendingId == payload) {
               core.listeners.sendEvent(26, new ListenerEvent(25));
            }

            return;
      }
   }

   public DelayedTask(CrashlyticsCore target, long timestamp, String payload) {
      this.kind = 0;
      this.target = target;
      this.timestamp = timestamp;
      this.payload = payload;
   }
}
