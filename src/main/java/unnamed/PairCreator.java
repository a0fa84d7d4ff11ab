/*
 * Parcel creator that leaves all field reading to ParcelablePair's Parcel constructor and only
 * sizes arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of ParcelablePair. */
public final class PairCreator implements Parcelable.Creator<ParcelablePair> {
    public final int kind;

    public PairCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelablePair createFromParcel(Parcel parcel) {
        return new ParcelablePair(parcel);
    }

    @Override
    public ParcelablePair[] newArray(int size) {
        return new ParcelablePair[size];
    }
}
