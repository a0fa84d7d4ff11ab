package unnamed;

import android.os.IBinder;

/** GMS service proxy that DispatchHolder sends a Parcelable to in a oneway transaction. */
public final class OnewayServiceProxy extends BaseProxy {
    public OnewayServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
