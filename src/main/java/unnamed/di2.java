package unnamed;

/** protobuf IntList. */
public interface di2 extends ProtoList {
}
