package unnamed;

import java.io.IOException;

/** protobuf CodedOutputStream: d writes a tag, r an unsigned varint; a is its writer wrapper. */
public abstract class ph2 {
    public DispatchHolder a;

    public abstract void d(int fieldNumber, int wireType) throws IOException;

    public abstract void r(int value) throws IOException;
}
