/*
 * Abstract base for media sources, holding the state a registry reaches directly: two event
 * dispatchers, a set of enabled listeners and the player id. Subclasses supply the bulk lifecycle
 * calls and the per-callback prepare, enable, disable and release steps.
 */
package unnamed;

import java.util.HashSet;

/** media3 BaseMediaSource, with the members SourceRegistry uses. */
public abstract class MediaSource {
    /**
     * Source events and DRM events use separate dispatchers, so a listener added to both needs
     * both remove calls.
     */
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final EventDispatcher drmEventDispatcher = new EventDispatcher();
    public final HashSet enabledListeners = new HashSet();
    public PlayerId playerId;

    public abstract void releaseAll();

    public abstract void removeAll();

    public abstract void enableAll();

    public abstract void disableAll();

    public abstract void prepare(MediaSourceCallback callback, PlaybackInfo playbackInfo, PlayerId playerId);

    public abstract void releaseSource(MediaSourceCallback callback);

    public abstract void enable(MediaSourceCallback callback);

    public abstract void disable(MediaSourceCallback callback);

    public void removeEventListener(SourceEventListener listener) {
        eventDispatcher.remove(listener);
    }

    public void removeDrmListener(SourceEventListener listener) {
        drmEventDispatcher.remove(listener);
    }
}
