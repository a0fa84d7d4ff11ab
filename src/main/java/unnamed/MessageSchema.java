package unnamed;

import java.io.IOException;

/** Reads, writes and compares messages of one type. */
public interface MessageSchema {

  boolean isInitialized(Object message);

  GeneratedMessageLite newInstance();

  void makeImmutable(Object message);

  void mergeFrom(Object message, sn reader, qh2 registry) throws IOException;

  void writeTo(Object message, DispatchHolder writer) throws IOException;

  void mergeInto(Object message, Object other);

  void parseFrom(Object message, byte[] data, int position, int limit, dh2 state) throws ki2;

  int computeHash(GeneratedMessageLite message);

  boolean equalsMessage(GeneratedMessageLite message, GeneratedMessageLite other);

  int getSerializedSize(ah2 message);
}
