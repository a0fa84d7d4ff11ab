package unnamed;

import android.os.IBinder;

/** GMS service proxy. */
public final class OnewayServiceProxy extends BaseProxy {
    public OnewayServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
