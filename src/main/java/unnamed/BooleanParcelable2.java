/*
 * Carries one boolean flag across a Parcel in the safe-parcel format, writing it as field 1 inside
 * an object header; the shared creator built with argument 4 reads it back.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new TypedParcelCreator(4);

    public final boolean enabled;

    public BooleanParcelable2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must be passed to finishObjectHeader, which fills in the object's
        // size once the fields are written.
        int savedKey = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(out, savedKey);
    }
}
