package unnamed;

import android.os.IBinder;

/** GMS service proxy. */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
