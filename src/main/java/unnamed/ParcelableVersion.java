/*
 * Immutable five-field value that writeToParcel writes into a Parcel through h59 calls with
 * numbered field ids 1 to 5; CREATOR holds the matching Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersion extends k7 {
    public static final Parcelable.Creator<ParcelableVersion> CREATOR = new ParcelableVersionCreator();

    public final int major;

    public final int minor;

    public final String label;

    public final String tag;

    public final int patch;

    public ParcelableVersion(int major, int minor, int revision, String label, String tag) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.tag = tag;
        // The constructor's revision argument is stored as patch, which is written as field 5.
        this.patch = revision;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is taken before any field is written and passed to h59.Z after the
        // last one, so every field write must stay between these two calls.
        int headerPosition = h59.V(parcel, 20293);
        h59.L(parcel, 1, major);
        h59.L(parcel, 2, minor);
        h59.Q(parcel, 3, label);
        h59.Q(parcel, 4, tag);
        h59.L(parcel, 5, patch);
        h59.Z(parcel, headerPosition);
    }
}
