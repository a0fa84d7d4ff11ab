package unnamed;

/** Holds the player core that DelayedTask reports a rendered first frame to. */
public class PlayerHolder {
    public Wrapper wrapper;

    public static class Wrapper {
        public PlayerCore core;
    }
}
