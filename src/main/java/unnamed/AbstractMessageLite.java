package unnamed;

/** protobuf AbstractMessageLite: getSerializedSize gives the serialized size through the message's schema. */
public abstract class AbstractMessageLite {
    public int getSerializedSize(MessageSchema schema) {
        return schema.getSerializedSize(this);
    }
}
