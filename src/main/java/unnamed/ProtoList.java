package unnamed;

import java.util.List;

/** protobuf ProtobufList: mutableCopyWithCapacity gives a mutable copy with the given capacity. */
public interface ProtoList extends List {
    ProtoList mutableCopyWithCapacity(int capacity);
}
