/*
 * Holds a parcelable pair of strings with value equality. Two pairs are equal when both key and
 * value match, with null matching only null, and hashCode is built from the same two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair implements Parcelable {
    public static final Parcelable.Creator<KeyValuePair> CREATOR = new ParcelableFactory(21);
    public String key;
    public String value;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyValuePair.class != obj.getClass()) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        String str2 = this.key;
        if (str2 != null ? !str2.equals(keyValuePair.key) : keyValuePair.key != null) {
            return false;
        }
        String str3 = this.value;
        if (str3 != null) {
            return str3.equals(keyValuePair.value);
        }
        if (keyValuePair.value == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int i = 0;
        // Combines the fields as 31 * hash(key) + hash(value), using 0 for null. For a null key
        // and the value "a", that is 0 + 97 = 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes key, then value; whatever reads the parcel must read them back in this order.
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}
