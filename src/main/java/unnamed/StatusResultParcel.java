/*
 * Writes a result made of a Status, a typed list and a string array into a Parcel using
 * SafeParcelWriter field ids 1 to 3, and exposes the status through getStatus. The reading side is
 * the CREATOR.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StatusResultParcel extends AbstractSafeParcelable implements StatusResult {

    public static final Parcelable.Creator<StatusResultParcel> CREATOR = new IndexedParcelCreator(4);
    public Status status;
    public ArrayList items;
    public String[] names;

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader uses it to record
        // the object's total size once the fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader( dest);
        // The ids 1, 2 and 3 have to match the ids the CREATOR reads. With writeNull false, a null
        // value is left out of the parcel entirely.
        SafeParcelWriter.writeParcelable( dest,1,status,flags, false);
        SafeParcelWriter.writeTypedList(  dest, 2, items, false);
        SafeParcelWriter.writeStringArray( dest,3,names , false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

}
