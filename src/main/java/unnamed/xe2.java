package unnamed;

import android.os.IBinder;

/** GMS service proxy. */
public final class xe2 extends ae2 {
    public xe2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
