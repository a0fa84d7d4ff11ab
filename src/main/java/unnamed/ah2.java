package unnamed;

/** protobuf AbstractMessageLite: c gives the serialized size through the message's schema. */
public abstract class ah2 {
    public int c(MessageSchema schema) {
        return schema.getSerializedSize(this);
    }
}
