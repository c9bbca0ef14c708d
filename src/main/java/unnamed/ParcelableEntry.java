/*
 * A SafeParcelable with no fields: writeToParcel writes only an empty object header, and CREATOR,
 * a ParcelCreator3 built with 18, rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreator3(18);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // finishObjectHeader needs the position that beginObjectHeader returned, so that it can
        // fill in the header's length.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
