/*
 * Wraps a PlayerHost. release calls dispatch(2) on the host's controller only while the host is
 * active.
 */
package unnamed;

public final class StopController {
    public final PlayerHost owner;

    public StopController(PlayerHost playerHost) {
        this.owner = playerHost;
    }

    public final void release() {
        PlayerHost playerHost = this.owner;
        if (playerHost.active) {
            playerHost.controller.dispatch(2);
        }
    }
}
