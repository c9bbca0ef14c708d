/*
 * Parcelable wrapper for one string, written in SafeParcelWriter's framed format and read back
 * through ParcelableStringCreator.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    public final String value;

    public ParcelableString(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // Field id 1; passing false means a null value writes nothing for this field.
        // finishObjectHeader then records the object's size at the header position.
        SafeParcelWriter.writeString(dest, 1, this.value, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
