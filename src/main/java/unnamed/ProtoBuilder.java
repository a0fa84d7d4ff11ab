package unnamed;

/** Builder of a message type with no builder of its own. */
public class ProtoBuilder extends BuilderBase {
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
