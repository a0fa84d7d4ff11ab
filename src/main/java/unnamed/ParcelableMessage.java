/*
 * Holds seven values and writes them to a Parcel in the safe-parcel format. Each value gets its
 * own field id, 1 through 7, in constructor order. The fields are written between a header that is
 * opened before them and closed after them. The CREATOR, a MessageCreator built with 21, supplies
 * the Parcelable creator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableMessage extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableMessage> CREATOR = new MessageCreator(21);
   public final long timestamp;
   public byte[] payload;
   public final String tag;
   public final Bundle extras;
   public final int code;
   public final long duration;
   public String message;

   public ParcelableMessage(
      long timestamp, byte[] payload, String tag, Bundle extras, int code, long duration, String message
   ) {
      this.timestamp = timestamp;
      this.payload = payload;
      this.tag = tag;
      this.extras = extras;
      this.code = code;
      this.duration = duration;
      this.message = message;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be passed to finishObjectHeader, which completes the
      // header once all fields are written. Changing any field id changes the written format.
      int p = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeLong(parcel, 1, this.timestamp);
      // With the final argument false, a null payload, string or bundle is left out instead of
      // being written as an explicit null.
      SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
      SafeParcelWriter.writeString(parcel, 3, this.tag, false);
      SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
      SafeParcelWriter.writeInt(parcel, 5, this.code);
      SafeParcelWriter.writeLong(parcel, 6, this.duration);
      SafeParcelWriter.writeString(parcel, 7, this.message, false);
      SafeParcelWriter.finishObjectHeader(parcel, p);
   }
}
