package unnamed;

import java.util.AbstractList;

/** protobuf AbstractProtobufList: a() throws UnsupportedOperationException unless mutable. */
public abstract class ProtoListBase extends AbstractList {
    public boolean mutable;

    public ProtoListBase(boolean mutable) {
        this.mutable = mutable;
    }

    public final void a() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
