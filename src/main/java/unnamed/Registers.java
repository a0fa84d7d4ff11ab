package unnamed;

/** protobuf parse state; a builds messages such as "Index:" + index + ", Size:" + size. */
public final class Registers {
    public static String a(int size, int index, byte length, String before, String between) {
        return before + index + between + size;
    }
}
