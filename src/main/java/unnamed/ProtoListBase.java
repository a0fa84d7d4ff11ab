/*
 * Base for lists that can be frozen: mutable holds the state, and subclasses call ensureIsMutable
 * before changing anything.
 */
package unnamed;

import java.util.AbstractList;

/** protobuf AbstractProtobufList: ensureIsMutable() throws UnsupportedOperationException unless mutable. */
public abstract class ProtoListBase extends AbstractList {
    public boolean mutable;

    public ProtoListBase(boolean mutable) {
        this.mutable = mutable;
    }

    public final void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
