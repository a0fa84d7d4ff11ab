/*
 * Message type with a string field, a long field and a presence bitField, none of them reachable
 * through methods here. dynamicMethod gives the GeneratedMessageLite base its default instance, a
 * ProtoBuilder and a lazily created parser.
 */
package unnamed;

public final class StringLongMessage extends GeneratedMessageLite {
    private int bitField;
    private String text = "";
    private long number;
    private static final StringLongMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public StringLongMessage() {
    }

    static {
        StringLongMessage stringLongMessage = new StringLongMessage();
        DEFAULT_INSTANCE = stringLongMessage;
        GeneratedMessageLite.registerDefaultInstance(StringLongMessage.class, stringLongMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Same dispatch as ScoreRecord: an i of 1 returns byte 1, 3 message info, 4 a new message,
        // 5 a builder, 6 the default instance and 7 the parser; other values throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StringLongMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser current = PARSER;
                if (current != null) {
                    return current;
                }
                // Checked again under the class lock so only one parser is ever stored.
                synchronized (StringLongMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
        }
    }
}
