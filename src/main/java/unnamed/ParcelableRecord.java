/*
 * Parcelable record of five optional strings and a sorted parameter map, with null-safe
 * field-by-field equality and hashing. Parcels carry the strings in declaration order followed by
 * the map's values as a list, without their keys; CREATOR comes from CounterCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ParcelableRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new CounterCreator(8);

    public String name;

    public String code;

    public String label;

    public String url;

    public String token;

    public TreeMap params;
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ParcelableRecord))    return false;
        ParcelableRecord that = (ParcelableRecord) object;
        // Each field is compared null-safely: two nulls match, and null never equals a non-null
        // value.
        if (name != null ? !name.equals(that.name) : that.name != null)  return false;
        if (code != null ? !code.equals(that.code) : that.code != null)    return false;
        if (label != null ? !label.equals(that.label) : that.label != null)   return false;
        if (url != null ? !url.equals(that.url) : that.url != null)   return false;
        if (token != null ? !token.equals(that.token) : that.token != null)   return false;
        if (params != null ? !params.equals(that.params) : that.params != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with the usual multiplier 31, counting null as 0,
        // so equal records hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(url);
        dest.writeString(token);
        // Only the values are written, in ascending key order because params is a TreeMap; the
        // keys themselves are not written.
        dest.writeList(new ArrayList<>(params.values()));
    }
}
