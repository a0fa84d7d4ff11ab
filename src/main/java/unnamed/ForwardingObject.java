/*
 * Base class for objects that forward to a delegate, with a static element-index bounds check.
 */
package unnamed;

/** Guava ForwardingObject base (delegate()) and Preconditions.checkElementIndex. */
public abstract class ForwardingObject {
    public final int kind;

    public ForwardingObject(int kind) {
        this.kind = kind;
    }

    public abstract Object delegate();

    /**
     * Valid indexes run from 0 to size minus 1. With size 3, index 3 throws. With size 0, every
     * index throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
    }
}
