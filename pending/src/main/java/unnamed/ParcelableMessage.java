package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessage extends b2 {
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
      int p = a11.i0(parcel, 20293);
      a11.h0(parcel, 1, 8);
      parcel.writeLong(this.timestamp);
      a11.Y(parcel, 2, this.payload);
      a11.d0(parcel, 3, this.tag);
      a11.X(parcel, 4, this.extras);
      a11.h0(parcel, 5, 4);
      parcel.writeInt(this.code);
      a11.h0(parcel, 6, 8);
      parcel.writeLong(this.duration);
      a11.d0(parcel, 7, this.message);
      a11.l0(parcel, p);
   }
}
