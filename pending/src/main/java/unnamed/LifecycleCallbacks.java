package unnamed;

/**
 * One callback per lifecycle event, each receiving the owner whose state changed.
 */
public interface LifecycleCallbacks extends LifecycleWatcher {
    void onCreate(LocalLiveTvState owner);

    void onDestroy(LocalLiveTvState owner);

    void onPause(LocalLiveTvState owner);

    void onResume(LocalLiveTvState owner);

    void onStart(LocalLiveTvState owner);

    void onStop(LocalLiveTvState owner);
}
