package unnamed;

import java.io.IOException;

/** protobuf CodedOutputStream: writeTag writes a tag, writeUInt32NoTag an unsigned varint; a is its writer wrapper. */
public abstract class CodedOutputStream {
    public DispatchHolder a;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;
}
