/*
 * Carries one boolean across Android parcels in the safe-parcel format. writeToParcel wraps the
 * value as field 1 inside an object header, and the static CREATOR rebuilds instances on the
 * reading side. equals and hashCode both depend only on the value, so two instances holding the
 * same boolean are interchangeable as map keys.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Wrapper class for a boolean to enable parcelization through Parcelables.
 */
public final class BooleanParcelable3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new IndexedParcelCreator(2);

    public final boolean value;

    public BooleanParcelable3(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object other) {
        if( !(other instanceof BooleanParcelable3) ) {
            return false;
        }
        BooleanParcelable3 that = (BooleanParcelable3) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array keeps the hash in step with equals: any two instances with
        // the same value get the same hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be passed to finishObjectHeader once every field
        // is written, so that the header's length can be filled in.
        int start = SafeParcelWriter.beginObjectHeader( out);
        SafeParcelWriter.writeBoolean( out, 1, this.value );
        SafeParcelWriter.finishObjectHeader( out, start );
    }
}
