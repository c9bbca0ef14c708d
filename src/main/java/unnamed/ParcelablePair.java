/*
 * Holds two byte strings and writes them as a safe-parcel object, with field 1 for first and field
 * 2 for second; CREATOR rebuilds instances. Equality and hashing compare both fields by value and
 * accept nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelablePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new IndexedParcelCreator(5);
    public final AbstractByteString first;
    public final AbstractByteString second;

    public ParcelablePair(AbstractByteString abstractByteString, AbstractByteString abstractByteString2) {
        this.first = abstractByteString;
        this.second = abstractByteString2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair parcelablePair = (ParcelablePair) obj;
        return Objects.equals(this.first, parcelablePair.first) && Objects.equals(this.second, parcelablePair.second);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // The header position returned here must be passed to finishObjectHeader after both fields
        // are written.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        AbstractByteString abstractByteString = this.first;
        // A null byte string is passed on as a null array, not converted, so either field may be
        // absent.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, 1, abstractByteString == null ? null : abstractByteString.toByteArray(), false);
        AbstractByteString abstractByteString2 = this.second;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, 2, abstractByteString2 != null ? abstractByteString2.toByteArray() : null, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
