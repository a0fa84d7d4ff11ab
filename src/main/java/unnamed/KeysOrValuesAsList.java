package unnamed;

import java.util.Objects;

public final class KeysOrValuesAsList extends ImmutableList {
    public final transient Object[] s;
    public final transient int u;
    public final transient int offset;

    public KeysOrValuesAsList(Object[] objArr, int i, int i2) {
        this.s = objArr;
        this.offset = i;
        this.u = i2;
    }

    @Override
    public final Object get(int i) {
        // This checks the index against u before the doubled stride is applied. For example, index
        // 2 with offset = 1 reads s[5].
        ForwardingObject.checkElementIndex(i, this.u);
        // Elements are stored every second slot, starting at the offset
        Object obj = this.s[(i * 2) + this.offset];
        // A null in a used slot throws instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.u;
    }
}
