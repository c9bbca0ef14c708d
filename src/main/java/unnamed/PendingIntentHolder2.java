/*
 * Wraps a single PendingIntent so it can be written to a Parcel in the safe-parcel format.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder2 extends AbstractSafeParcelable {
    public final PendingIntent pendingIntent;
    public static final Parcelable.Creator<PendingIntentHolder2> CREATOR = new PendingIntentCreator(18);

    public PendingIntentHolder2(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header records where the object starts so finishObjectHeader can fill in its length.
        // The intent is field 1, and false means a null intent is left out rather than written as
        // null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
