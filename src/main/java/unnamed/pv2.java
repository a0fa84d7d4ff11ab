package unnamed;

import android.os.IInterface;

/** GMS client: t() is the connected service. */
public interface pv2 {
    IInterface t();
}
