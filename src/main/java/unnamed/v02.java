package unnamed;

import android.os.Parcelable;

/** Parcelable request sent in a oneway transaction. */
public abstract class v02 implements Parcelable {
}
