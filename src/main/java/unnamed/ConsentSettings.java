package unnamed;

import java.util.EnumMap;

/** Consent per ConsentType; a type counts as granted unless it is denied. */
public final class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
    public final int source;

    public ConsentSettings(int source) {
        this.source = source;
    }

    /** Parses "G1" followed by one status code per ConsentType, in declaration order. */
    public static ConsentSettings parse(int source, String consent) {
        ConsentSettings settings = new ConsentSettings(source);
        if (consent != null && consent.startsWith("G1")) {
            for (ConsentType type : ConsentType.values()) {
                if (consent.length() > type.ordinal() + 2) {
                    settings.values.put(type, ConsentStatusParser.parse(consent.charAt(type.ordinal() + 2)));
                }
            }
        }
        return settings;
    }

    public boolean isGranted(ConsentType type) {
        return values.get(type) != ConsentStatus.DENIED;
    }
}
