/*
 * An IOException subtype that carries only a message, for protocol buffer read errors.
 */
package unnamed;

import java.io.IOException;

/** protobuf InvalidProtocolBufferException. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
