/*
 * Immutable parcelable holding two long values, a flag, a Bundle and a tag, written in
 * SafeParcelable form under field ids 1, 2, 3, 7 and 8; reading it back goes through the shared
 * CREATOR.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new SafeParcelCreator(24);
    public final long endTimeMillis;
    public final boolean enabled;
    public final Bundle extras;
    public final long startTimeMillis;
    public final String tag;

    public PayloadParcel(long j, long j2, boolean z, Bundle bundle, String str) {
        this.startTimeMillis = j;
        this.endTimeMillis = j2;
        this.enabled = z;
        this.extras = bundle;
        this.tag = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header reserves a size slot that finishObjectHeader fills once all fields are
        // written, so every field write must come between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 2, this.endTimeMillis);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // The false arguments mean a null Bundle or tag is left out rather than written as an
        // explicit null.
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.writeString(parcel, 8, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
