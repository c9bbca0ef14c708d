/*
 * Wraps a Bundle as a safe-parcelable object. writeToParcel puts the extras bundle inside an
 * object header as field id 1. The creator built with index 13 reads instances back.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable2> CREATOR = new IndexedCreator(13);

    public final Bundle extras;

    public BundleParcelable2(Bundle bundle) {
        this.extras = bundle;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null bundle is left out rather than written as a null field.
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
