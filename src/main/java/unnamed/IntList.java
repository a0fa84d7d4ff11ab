package unnamed;

/** protobuf IntList. */
public interface IntList extends ProtoList {
}
