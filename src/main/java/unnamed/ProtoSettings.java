/*
 * Protobuf-lite message holding a presence bit field, a boolean, an integer kind, a string and a
 * repeated list. Getters return the raw field values, the has-methods test single presence bits,
 * and getLevel turns the stored kind into a level of at least 1. A single default instance is
 * registered at class load, and dynamicMethod serves the lite runtime's requests for it, new
 * instances, builders, the schema and a lazily built parser.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageLite {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile Parser defaultInstanceParser;
    private int bitField0_;
    private boolean boolValue_;
    private int valueKind_;
    private String stringValue_ = "";
    /**
     * The list starts as the shared empty ProtoArrayList, so an unset list reports size 0 rather
     * than null.
     */
    private ProtoList listValue_ = ProtoArrayList.EMPTY;

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getBoolValue() {
        return this.boolValue_;
    }

    public final ProtoList getListValue() {
        return this.listValue_;
    }

    /**
     * Counts the current list, 0 for the shared empty default.
     */
    public final int getListValueCount() {
        return this.listValue_.size();
    }

    // Maps the stored kind 0..6 to 1..7; unknown values fall back to 1.
    public final int getLevel() {
        int level;
        switch (this.valueKind_) {
            case 0:
                level = 1;
                break;
            case 1:
                level = 2;
                break;
            case 2:
                level = 3;
                break;
            case 3:
                level = 4;
                break;
            case 4:
                level = 5;
                break;
            case 5:
                level = 6;
                break;
            case 6:
                level = 7;
                break;
            default:
                level = 0;
                break;
        }
        // Only an unrecognised kind reaches 0 here, for example valueKind_ 9, and is then reported
        // as 1.
        return level == 0 ? 1 : level;
    }

    public final String getStringValue() {
        return this.stringValue_;
    }

    public final boolean hasBoolValue() {
        // Presence bits are 1 for the kind, 2 for the string and 4 for the boolean; getters still
        // return false or "" when a bit is clear, so only these methods tell unset from default.
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasStringValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasValueKind() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // Same offset-by-one codes: 1 byte 1, 3 schema, 4 new message, 5 builder, 6 default, 7
        // parser; code 2 and unknown codes throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.STRING, "", "", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy parser: the volatile field is read without a lock once set,
                // and rechecked under the class lock so a single parser is stored.
                Parser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
