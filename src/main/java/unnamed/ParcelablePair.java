/*
 * Parcelable BasePair made from a name and value, or read back from a Parcel through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair extends BasePair {
   public static final Parcelable.Creator<ParcelablePair> CREATOR = new PairCreator(17);

   public ParcelablePair(Parcel parcel) {
      super(parcel);
   }

   public ParcelablePair(String name, String value) {
      super(name, value);
   }
}
