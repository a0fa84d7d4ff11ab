package unnamed;

/** Posts the release of an audio track to its listener. */
public final class ReleaseTask implements Runnable {
    public final int kind;
    public final AudioSession session;
    public final ReleaseListener listener;

    public ReleaseTask(int kind, AudioSession session, ReleaseListener listener) {
        this.kind = kind;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReleased(session);
    }
}
