package unnamed;

import java.util.List;

/** Measurement flag config: x its kx2 flags, w text, t tag, y number, u whether v (bytes) is set. */
public interface hx2 {
    List x();

    String w();

    String t();

    long y();

    boolean u();

    ByteString v();
}
