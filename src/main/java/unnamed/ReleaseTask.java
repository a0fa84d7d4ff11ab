package unnamed;

/** Posts the release of an audio track to its listener. */
public final class ReleaseTask implements Runnable {
    public final int kind;
    public final AudioTrackConfig config;
    public final ReleaseListener listener;

    public ReleaseTask(int kind, AudioTrackConfig config, ReleaseListener listener) {
        this.kind = kind;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReleased(config);
    }
}
