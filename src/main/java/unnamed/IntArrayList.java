/*
 * A growable list of primitive ints, backed by an array plus a live element count, boxes values
 * only at the Object-facing List methods. Mutators first call ensureIsMutable from the base class,
 * then checkIndex or their own bounds test, and then shift or grow the array. Only the first size
 * slots are meaningful, and equals, hashCode and indexOf never read past them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends ProtoListBase implements RandomAccess, IntList, PrimitiveNonBoxingCollection {

    public static final int[] EMPTY_ARRAY = new int[0];

    /**
     * This shared empty instance is built with isMutable false, so every mutator on it goes
     * through ensureIsMutable first.
     */
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_ARRAY, 0, false);

    public int[] elements;
    public int size;

    /**
     * The array is kept as given, not copied, and size must not exceed its length.
     */
    public IntArrayList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        int intElement = (Integer) element;
        ensureIsMutable();
        // index may equal size, which appends at the end; any other out-of-range index is reported
        // through IndexErrors.fail.
        if (index < 0 || index > size) {
            IndexErrors.fail(Registers.a(size, index, (byte)13, "Index:", ", Size:"));
            return;
        }
        int[] newArray;
        if (size < elements.length) {
            newArray = elements;
            System.arraycopy(newArray, index, newArray, index + 1, size - index);
        } else {
            // Grow by half plus one, to at least 10 slots
            newArray = new int[Math.max(elements.length * 3 / 2 + 1, 10)];
            // The two copies leave slot index open in the new array: with length 10, size 10 and
            // index 4, the new array has 16 slots, elements 0..3 stay in place and 4..9 move to
            // 5..10.
            System.arraycopy(elements, 0, newArray, 0, index);
            System.arraycopy(elements, index, newArray, index + 1, size - index);
            elements = newArray;
        }
        elements[index] = intElement;
        size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        // A null collection throws NullPointerException here, before any other work.
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList that = (IntArrayList) collection;
        int n = that.size;
        if (n == 0) {
            return false;
        }
        int curSize = size;
        // Checked before adding, so that n + curSize cannot wrap past Integer.MAX_VALUE.
        if (Integer.MAX_VALUE - curSize < n) {
            throw new OutOfMemoryError();
        }
        int newSize = n + curSize;
        // Grows to exactly the needed length, with no spare room, unlike add and addInt.
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, newSize);
        }
        System.arraycopy(that.elements, 0, elements, size, that.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final IntArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is rejected through cn1.b(), and capacity 0, which only passes
        // when size is 0, reuses EMPTY_ARRAY.
        if (capacity < size) {
            cn1.b();
            return null;
        }
        int[] newArray = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(elements, capacity);
        return new IntArrayList(newArray, size, true);
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            // For any other kind of object, comparison is left to super.equals.
            return super.equals(obj);
        }
        IntArrayList that = (IntArrayList) obj;
        if (size != that.size) {
            return false;
        }
        int[] thatArr = that.elements;
        for (int i = 0; i < size; i++) {
            if (elements[i] != thatArr[i]) {
                return false;
            }
        }
        return true;
    }

    public final void addInt(int element) {
        ensureIsMutable();
        if (size == elements.length) {
            int[] newArray = new int[Math.max(elements.length * 3 / 2 + 1, 10)];
            System.arraycopy(elements, 0, newArray, 0, size);
            elements = newArray;
        }
        elements[size++] = element;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            IndexErrors.fail(Registers.a(size, index, (byte)13, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    public final int getInt(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based formula as List.hashCode over the int values: [1, 2] gives
            // (1*31 + 1)*31 + 2 = 994.
            result = (result * 31) + elements[i];
        }
        return result;
    }

    @Override
    public final int indexOf(Object element) {
        // A null or non-Integer argument is never found, so contains returns false for it.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intElement = (Integer) element;
        int n = size;
        for (int i = 0; i < n; i++) {
            if (elements[i] == intElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int[] arr = elements;
        int result = arr[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(arr, index + 1, arr, index, size - index - 1);
        }
        size--;
        modCount++;
        return Integer.valueOf(result);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            IndexErrors.fail("toIndex < fromIndex");
            return;
        }
        int[] arr = elements;
        // Moves the tail down over the removed range: with size 6 and range [1,3), elements 3..5
        // move to 1..3 and size becomes 4.
        System.arraycopy(arr, toIndex, arr, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unboxing happens before ensureIsMutable() is called, so a null or non-Integer element throws first.
        int intElement = (Integer) element;
        ensureIsMutable();
        checkIndex(index);
        int[] arr = elements;
        int replaced = arr[index];
        arr[index] = intElement;
        return Integer.valueOf(replaced);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean add(Object element) {
        // Unboxing a null element throws NullPointerException before addInt runs.
        addInt((Integer) element);
        return true;
    }

}
