package unnamed;

/** Parses a consent status from its one-character code. */
public final class ru2 {
    public static ConsentStatus e(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
