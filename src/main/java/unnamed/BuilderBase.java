package unnamed;

/**
 * protobuf-lite message builder. It builds in place: build() hands out the message itself, and
 * ensureMutable() copies nothing, so a builder is not to be changed after build().
 */
public class BuilderBase {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public BuilderBase(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    }

    public final void ensureMutable() {
    }

    public final GeneratedMessageLite build() {
        return message;
    }
}
