/*
 * Safe-parcelable value with no fields: writeToParcel emits only an empty object header, and
 * CREATOR is a ParcelableDispatchCreator built with 4.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableDispatchCreator(4);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
