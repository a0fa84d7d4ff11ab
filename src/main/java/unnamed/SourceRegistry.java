/*
 * Abstract MediaSource that owns child sources in a map from id to a ServiceBundle built from the
 * source, its MediaSourceCallback and its SourceEventListener. addChildSource registers the
 * child's listener on both of its event dispatchers and then prepares it. enableAll, disableAll
 * and releaseAll pass the matching call to every child, and removeAll releases each child,
 * detaches its listener and empties the map. handler, playbackInfo and the inherited playerId must
 * be set before a child is added.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SourceRegistry extends MediaSource {
   /**
    * Keys are the Integer ids given to addChildSource; HashMap iteration order is unspecified, so
    * children are visited in no fixed order.
    */
   public final HashMap entries = new HashMap<>();
   public Handler handler;
   public PlaybackInfo playbackInfo;

   public abstract void prepareSource(Object id, MediaSource source, SourceContext context);

   @Override
   public void releaseAll() {
      Iterator iterator = this.entries.values().iterator();

      while (iterator.hasNext()) {
         ServiceBundle bundle = (ServiceBundle)iterator.next();
         bundle.source.releaseAll();
      }

   }

   @Override
   public void removeAll() {
      Iterator iterator = this.entries.values().iterator();

      while (iterator.hasNext()) {
         ServiceBundle bundle = (ServiceBundle)iterator.next();
         MediaSource source = bundle.source;
         SourceEventListener listener = bundle.type;
         source.releaseSource(bundle.period);
         source.removeEventListener(listener);
         source.removeDrmListener(listener);
      }

      // Clearing after the loop, not inside it, avoids changing the map while its values are being
      // iterated.
      this.entries.clear();
   }

   /**
    * Default returns the timestamp unchanged; subclasses can override it to map a child's time for
    * the given id.
    */
   public long adjustTimestamp(long timestamp, Object id) {
      return timestamp;
   }

   public abstract MediaPeriodId mergeMediaPeriod(Object id, MediaPeriodId mediaPeriodId);

   public int adjustWindowIndex(int windowIndex, Object id) {
      return windowIndex;
   }

   @Override
   public final void enableAll() {
      Iterator iterator = this.entries.values().iterator();

      while (iterator.hasNext()) {
         ServiceBundle bundle = (ServiceBundle)iterator.next();
         bundle.source.enable(bundle.period);
      }

   }

   @Override
   public final void disableAll() {
      Iterator iterator = this.entries.values().iterator();

      while (iterator.hasNext()) {
         ServiceBundle bundle = (ServiceBundle)iterator.next();
         bundle.source.disable(bundle.period);
      }

   }

   public final void addChildSource(Integer id, MediaSource source) {
      boolean absent;
      // A duplicate id makes absent false, and that false is passed to checkArgument.
      if (!this.entries.containsKey(id)) {
         absent = true;
      } else {
         absent = false;
      }

      Assertions.checkArgument(absent);
      MediaSourceCallback callback = new MediaSourceCallback(this, id);
      SourceEventListener listener = new SourceEventListener(this, id);
      this.entries.put(id, new ServiceBundle(source, callback, listener));
      Handler handler = this.handler;
      // getClass() on handler, source and each dispatcher throws NullPointerException if any is
      // null, so handler must be set before this call.
      handler.getClass();
      source.getClass();
      EventDispatcher eventDispatcher = source.eventDispatcher;
      eventDispatcher.getClass();
      CopyOnWriteArrayList listeners = eventDispatcher.listeners;
      ListenerHandlerEntry handlerEntry = new ListenerHandlerEntry();
      handlerEntry.handler = handler;
      handlerEntry.listener = listener;
      listeners.add(handlerEntry);
      this.handler.getClass();
      EventDispatcher drmEventDispatcher = source.drmEventDispatcher;
      drmEventDispatcher.getClass();
      CopyOnWriteArrayList drmListeners = drmEventDispatcher.listeners;
      // Unlike the entry above, the DRM entry gets the listener but no handler.
      ListenerEntry listenerEntry = new ListenerEntry();
      listenerEntry.listener = listener;
      drmListeners.add(listenerEntry);
      PlaybackInfo playbackInfo = this.playbackInfo;
      PlayerId playerId = this.playerId;
      Assertions.checkNotNull(playerId);
      // The listeners are added before prepare, so any event the child sends while preparing
      // already finds them.
      source.prepare(callback, playbackInfo, playerId);
      // When enabledListeners is empty, the child is disabled with the callback straight after
      // prepare.
      if (this.enabledListeners.isEmpty()) {
         source.disable(callback);
      }

   }
}
