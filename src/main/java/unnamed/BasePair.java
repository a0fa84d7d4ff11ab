/*
 * Subclasses get a Parcel round trip of two strings; describeContents returns 0 because only
 * strings are written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable name/value pair, written as two strings. */
public abstract class BasePair implements Parcelable {
    public final String name;
    public final String value;

    /**
     * The reads follow writeToParcel's order, name then value; changing either order would swap
     * the fields.
     */
    public BasePair(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }

    public BasePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
