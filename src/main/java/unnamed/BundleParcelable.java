/*
 * Wraps one Bundle so it can be written to a Parcel in the safe-parcel format, stored as field 1
 * inside an object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableDispatchCreator(25);
    public final Bundle extras;

    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position lets finishObjectHeader go back and fill in the object's
        // length after the bundle is written, so these two calls must bracket every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 1, this.extras, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
