package unnamed;

/** Parses a consent status from its one-character code. */
public final class ConsentStatusParser {
    public static ConsentStatus parse(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
