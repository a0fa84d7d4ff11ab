/*
 * Holds six message fields, with presence tracked in bitField: seconds uses bit 1, name 2, label
 * 4, nanos 8, ratio 16 and score 32. Setters set the bit and store the value, and clear methods
 * reset both. dynamicMethod supplies the GeneratedMessageLite base with the default instance,
 * builder and parser.
 */
package unnamed;

public final class ScoreRecord extends GeneratedMessageLite {
    private int bitField;
    private long seconds;
    private String name = "";
    private String label = "";
    private long nanos;
    private float ratio;
    private double score;
    /**
     * Built and registered in the static block; clearLabel copies its label, and builders and the
     * parser are made from it.
     */
    private static final ScoreRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ScoreRecord() {
    }

    public final boolean hasSeconds() {
        return (bitField & 1) != 0;
    }

    public final long getSeconds() {
        return seconds;
    }

    public final void setSeconds(long value) {
        bitField |= 1;
        seconds = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        // getClass() rejects null with a NullPointerException before the presence bit is set, so a
        // failed call leaves the message unchanged.
        value.getClass();
        bitField |= 2;
        name = value;
    }

    public final boolean hasLabel() {
        return (bitField & 4) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        value.getClass();
        bitField |= 4;
        label = value;
    }

    public final void clearLabel() {
        // -5 keeps every bit but 4, so a bitField of 13 becomes 9; clearNanos and clearScore use
        // -9 and -33 the same way.
        bitField &= -5;
        label = DEFAULT_INSTANCE.label;
    }

    public final boolean hasNanos() {
        return (bitField & 8) != 0;
    }

    public final long getNanos() {
        return nanos;
    }

    public final void setNanos(long value) {
        bitField |= 8;
        nanos = value;
    }

    public final void clearNanos() {
        bitField &= -9;
        nanos = 0L;
    }

    public final boolean hasRatio() {
        return (bitField & 16) != 0;
    }

    public final float getRatio() {
        return ratio;
    }

    public final boolean hasScore() {
        return (bitField & 32) != 0;
    }

    public final double getScore() {
        return score;
    }

    public final void setScore(double value) {
        bitField |= 32;
        score = value;
    }

    public final void clearScore() {
        bitField &= -33;
        score = 0.0;
    }

    public static ScoreRecordBuilder newBuilder() {
        return (ScoreRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ScoreRecord scoreRecord = new ScoreRecord();
        DEFAULT_INSTANCE = scoreRecord;
        GeneratedMessageLite.registerDefaultInstance(ScoreRecord.class, scoreRecord);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch is on i - 1: 1 returns the byte 1, 3 message info, 4 a new message, 5 a
        // ScoreRecordBuilder, 6 the default instance and 7 the parser. 2 and other values reach
        // throw null, which is a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ScoreRecord();
            case 4:
                return new ScoreRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser current = PARSER;
                if (current != null) {
                    return current;
                }
                // Rechecked under the class lock so two racing threads cannot both store a parser.
                synchronized (ScoreRecord.class) {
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
