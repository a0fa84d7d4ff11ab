package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measurement flag config message: its flags, text, tag, number and bytes. */
public final class g13 {
    public final List flags = new ArrayList();
    public String text = "";
    public String tag = "";
    public long number;
    public ByteString bytes = ByteString.EMPTY;

    public static vh2 z() {
        return new vh2(new g13());
    }

    public void F(i13 flag) { flags.add(flag); }

    public void D(String value) { text = value; }

    public void B(String value) { tag = value; }

    public void E(long value) { number = value; }

    public void C(ByteString value) { bytes = value; }
}
