package unnamed;

import java.util.List;

/** protobuf ProtobufList: j gives a mutable copy with the given capacity. */
public interface ProtoList extends List {
    ProtoList j(int capacity);
}
