/*
 * Rebuilds a ParcelableMessage from a safe-parcel encoded parcel. It validates the object header
 * to learn where the object ends, reads tagged fields until that position, then builds the
 * message. A field absent from the parcel keeps its default: 0 for numbers, null for objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of ParcelableMessage: reads the fields 1 to 7 that writeToParcel writes. */
public final class MessageCreator implements Parcelable.Creator<ParcelableMessage> {
    public final int kind;

    public MessageCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableMessage createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's data stops, so the loop never
        // reads into data that follows it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0L;
        byte[] payload = null;
        String tag = null;
        Bundle extras = null;
        int code = 0;
        long duration = 0L;
        String message = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and unknown
        // ids are skipped whole, so extra fields do not break reading.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 2: payload = SafeParcelReader.createByteArray(parcel, header); break;
                case 3: tag = SafeParcelReader.createString(parcel, header); break;
                case 4: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 5: code = SafeParcelReader.readInt(parcel, header); break;
                case 6: duration = SafeParcelReader.readLong(parcel, header); break;
                case 7: message = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end, which catches a field whose size disagrees
        // with its header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableMessage(timestamp, payload, tag, extras, code, duration, message);
    }

    @Override
    public ParcelableMessage[] newArray(int size) {
        return new ParcelableMessage[size];
    }
}
