/*
 * A safe-parcelable with no fields: writing it emits only an empty object header, and CREATOR is a
 * ParcelCreator2 built with 15.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator2(15);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    	// beginObjectHeader returns the header's position, which finishObjectHeader needs to write
    	// the object's length back into it.
    	int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
