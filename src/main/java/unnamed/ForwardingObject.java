package unnamed;

/** Guava ForwardingObject base (y() is the delegate) and Preconditions.checkElementIndex (p). */
public abstract class ForwardingObject {
    public final int kind;

    public ForwardingObject(int kind) {
        this.kind = kind;
    }

    public abstract Object y();

    public static void p(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
    }
}
