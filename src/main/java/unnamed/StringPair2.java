/*
 * Parcelable pair of nullable strings. Equality compares the two strings null-safely, and the hash
 * combines them as 31 times the first string's hash plus the second's. The strings are written in
 * the order first, second, and CREATOR reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class StringPair2 implements Parcelable {
    /**
     * Parcelable requires this static field to be named CREATOR.
     */
    public static final Parcelable.Creator<StringPair2> CREATOR = new PairCreator();
    public String first;
    public String second;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so comparing with null returns false.
        if (!(obj instanceof StringPair2)) {
            return false;
        }
        StringPair2 other = (StringPair2) obj;
        return TextUtils.equals(this.first, other.first) && TextUtils.equals(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        // A null string counts as 0. For example, first null and second "a" gives 0 + 97 = 97.
        return 31 * (this.first == null ? 0 : this.first.hashCode())
                + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // createFromParcel reads the fields in this same order. Changing the order here without
        // changing it there would swap the fields.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }

    /**
     * Reads a pair back in writeToParcel's order.
     */
    static final class PairCreator implements Parcelable.Creator<StringPair2> {
        @Override
        public StringPair2 createFromParcel(Parcel parcel) {
            StringPair2 stringPair2 = new StringPair2();
            stringPair2.first = parcel.readString();
            stringPair2.second = parcel.readString();
            return stringPair2;
        }

        @Override
        public StringPair2[] newArray(int n) {
            // Returns an array of n null slots for the Parcel framework to fill.
            return new StringPair2[n];
        }
    }
}
