package unnamed;

import java.io.Serializable;

public final class zj1 extends ak1 implements Serializable {
    @Override // unnamed.ak1
    public final int a(int i) {
        // This delegates every call to the shared instance held in ak1.q.
        return ak1.q.a(i);
    }
}
