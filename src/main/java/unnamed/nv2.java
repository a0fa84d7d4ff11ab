package unnamed;

import android.os.IBinder;

/** GMS service proxy. */
public final class nv2 extends ae2 {
    public nv2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
