/*
 * Wraps an Android Bundle so it can be written to a Parcel in the safe-parcel format, with the
 * bundle stored as field 1 inside an object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends AbstractSafeParcelable {

    /**
     * Parcels are read back into BundleHolder instances through a ParcelCreator2 constructed with
     * the argument 4.
     */
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator2(4);
    public final Bundle bundle;

    public BundleHolder(Bundle b) {
        bundle = b;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be passed to finishObjectHeader, which back-fills
        // the object's total length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Because the last argument is false, a null bundle writes nothing for field 1 instead of
        // an empty field header.
        SafeParcelWriter.writeBundle(out, 1, bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
