package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measurement flag config message: its flags, text, tag, number and bytes. */
public final class g13 {
    public final List flags = new ArrayList();
    public String text = "";
    public String tag = "";
    public long number;
    public hh2 bytes = hh2.r;

    public static vh2 z() {
        return new vh2(new g13());
    }

    public void F(i13 flag) { flags.add(flag); }

    public void D(String value) { text = value; }

    public void B(String value) { tag = value; }

    public void E(long value) { number = value; }

    public void C(hh2 value) { bytes = value; }
}
