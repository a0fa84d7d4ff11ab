/*
 * A list over an ArrayList that honours the mutable flag of ProtoListBase. get and size always go
 * through, while add, remove and set call ensureIsMutable first and throw on a frozen list. EMPTY
 * is a frozen instance shared by all users. mutableCopyWithCapacity is how an editable copy is
 * obtained.
 */
package unnamed;

import java.util.ArrayList;
import java.util.RandomAccess;

/** protobuf ProtobufArrayList; EMPTY is the shared immutable empty list. */
public final class ProtoArrayList extends ProtoListBase implements ProtoList, RandomAccess {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);
    public final ArrayList elements;

    public ProtoArrayList(ArrayList elements, boolean mutable) {
        super(mutable);
        this.elements = elements;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected: with 3 elements, a capacity of 2 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(elements);
        return new ProtoArrayList(copy, true);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        elements.add(index, element);
        // Structural changes bump modCount so AbstractList iterators fail fast. set changes no
        // structure and leaves it alone.
        modCount++;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
