/*
 * Safe-parcelable request carrying a key, two bundles, a tag, a name and a ResultReceiver.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class ParcelableRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new TypedParcelCreator(5);
    public final String key;
    public final Bundle extras;
    public final Bundle options;
    public final String tag;
    public final String name;
    public final ResultReceiver receiver;

    public ParcelableRequest(String str, Bundle bundle, Bundle bundle2, String str2, String str3, ResultReceiver resultReceiver) {
        this.key = str;
        this.extras = bundle;
        this.options = bundle2;
        this.tag = str2;
        this.name = str3;
        this.receiver = resultReceiver;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // Fields are written with ids 1 to 6 between the header calls; finishObjectHeader fills in
        // the total size so a reader can skip ids it does not know, and the false flags leave null
        // fields out instead of writing null markers.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.key, false);
        SafeParcelWriter.writeBundle(dest, 2, this.extras, false);
        SafeParcelWriter.writeBundle(dest, 3, this.options, false);
        SafeParcelWriter.writeString(dest, 4, this.tag, false);
        SafeParcelWriter.writeString(dest, 5, this.name, false);
        // The receiver is written with the same parcel flags this method received.
        SafeParcelWriter.writeParcelable(dest, 6, this.receiver, i, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
