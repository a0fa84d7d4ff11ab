package unnamed;

import android.os.IBinder;

/** GMS service proxy that DispatchHolder calls with a TaskCallbackStub. */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
