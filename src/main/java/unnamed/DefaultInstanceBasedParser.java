package unnamed;

/** Parser that builds messages from the default instance of their type. */
public final class DefaultInstanceBasedParser implements Parser {
    public final GeneratedMessageLite defaultInstance;

    public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
