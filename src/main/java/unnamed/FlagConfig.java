package unnamed;

import java.util.List;

/** Measurement flag config: x its FlagValue flags, w text, t tag, y number, u whether v (bytes) is set. */
public interface FlagConfig {
    List x();

    String w();

    String t();

    long y();

    boolean u();

    ByteString v();
}
