package unnamed;

/** protobuf MessageInfo: the schema data of one message type. */
public interface MessageInfo {
}
