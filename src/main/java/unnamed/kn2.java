package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the GMS binder proxies. */
public final class kn2 {
    public static void c(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
