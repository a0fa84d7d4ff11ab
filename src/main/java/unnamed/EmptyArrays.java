/*
 * Zero-length int array created once, so callers can share it instead of allocating empty arrays.
 */
package unnamed;

import androidx.collection.MutableIntList;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new MutableIntList(0);
        EMPTY_INTS = new int[0];
    }
}
