package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** GMS binder proxy: c is the remote binder, d its interface descriptor. */
public class BaseProxy implements IInterface {
    public final IBinder c;
    public final String d;

    public BaseProxy(IBinder remote, String descriptor) {
        this.c = remote;
        this.d = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }

    /** A new Parcel that starts with the interface token. */
    public final Parcel g() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(d);
        return data;
    }

    /** Sends data as transaction code and rethrows the remote exception, if any. */
    public final void F(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            c.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
