package unnamed;

/** protobuf Internal.mutableCopy: twice the size, or 10 for an empty list. */
public final class ProtoLists {
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }
}
