/*
 * Carries two strings across a Parcel, writing and reading them in the same fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair implements Parcelable {
    /**
     * Reads first, then second (as ParcelableDispatchCreator kind 13 does).
     */
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new Parcelable.Creator<ParcelableStringPair>() {
        @Override
        public ParcelableStringPair createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so the first string read becomes
            // first.
            return new ParcelableStringPair(parcel.readString(), parcel.readString());
        }

        @Override
        public ParcelableStringPair[] newArray(int size) {
            return new ParcelableStringPair[size];
        }
    };
    public final String first;
    public final String second;

    public ParcelableStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        // Zero: the pair holds no file descriptors.
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must mirror the creator's read order; swapping these lines would exchange
        // the two fields after a round trip.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }
}
