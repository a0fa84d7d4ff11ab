package unnamed;

import java.io.IOException;

/** protobuf InvalidProtocolBufferException. */
public class ki2 extends IOException {
    public ki2(String message) {
        super(message);
    }
}
