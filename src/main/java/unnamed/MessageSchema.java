/*
 * Contract that DispatchHolder.writeMessage relies on: it writes getSerializedSize as a length
 * prefix, then calls writeTo with itself as the writer, so these two must agree on the byte count.
 */
package unnamed;

import java.io.IOException;

/** Reads, writes and compares messages of one type. */
public interface MessageSchema {

  boolean isInitialized(Object message);

  GeneratedMessageLite newInstance();

  void makeImmutable(Object message);

  void mergeFrom(Object message, Reader reader, ExtensionRegistryLite registry) throws IOException;

  void writeTo(Object message, DispatchHolder writer) throws IOException;

  void mergeInto(Object message, Object other);

  void parseFrom(Object message, byte[] data, int position, int limit, Registers state) throws InvalidProtocolBufferException;

  int computeHash(GeneratedMessageLite message);

  boolean equalsMessage(GeneratedMessageLite message, GeneratedMessageLite other);

  int getSerializedSize(AbstractMessageLite message);
}
