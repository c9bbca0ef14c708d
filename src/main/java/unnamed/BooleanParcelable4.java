/*
 * Wraps one boolean as a parcelable value with value equality. writeToParcel stores it as field 1
 * inside a safe-parcel object header, and CREATOR, a SafeParcelCreator built with 12, serves as
 * the reader.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable4 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable4> CREATOR = new SafeParcelCreator(12);
    public final boolean flag;

    public BooleanParcelable4(boolean z) {
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;

        if (!(obj instanceof BooleanParcelable4)) return false;

        BooleanParcelable4 booleanParcelable4 = (BooleanParcelable4) obj;

        return flag == booleanParcelable4.flag;
    }

    @Override
    public final int hashCode() {
        // Equal objects share the same flag, so this 0 or 1 hash stays consistent with equals.
        return flag ? 1 : 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is what finishObjectHeader needs to fill in the object's
        // length once field 1 is written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);

        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);

        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
