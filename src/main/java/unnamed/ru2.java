package unnamed;

/** Parses a consent status from its one-character code. */
public final class ru2 {
    public static nu2 e(char code) {
        for (nu2 status : nu2.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return nu2.UNINITIALIZED;
    }
}
