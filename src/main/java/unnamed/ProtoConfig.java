/*
 * Protobuf-lite message with five int fields that start at nonzero defaults and a presence bit
 * field. A single default instance is registered when the class loads, and dynamicMethod serves
 * the lite runtime's requests for that instance, new instances, builders, the schema and the
 * parser.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField0_;
    private int firstValue_ = 14;
    private int secondValue_ = 11;
    private int thirdValue_ = 60;
    private int fourthValue_ = 13;
    private int fifthValue_ = 11;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default instance by class before any instance is
        // parsed.
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // Operation codes are offset by one: 1 reports initialized as byte 1, 3 schema info, 4 a
        // new message, 5 a builder, 6 the default, 7 the parser; code 2 and unknown codes throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once set, and the
                // recheck under the class lock ensures only one parser is created.
                Parser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoConfig.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
        }
    }
}
