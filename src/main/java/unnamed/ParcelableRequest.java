package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class ParcelableRequest extends ParcelableBase {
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
        // Field ids 1 to 6 must match what CREATOR reads. Changing them breaks parcels written by
        // the other side.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.key);
        ParcelWriter.writeBundle(dest, 2, this.extras);
        ParcelWriter.writeBundle(dest, 3, this.options);
        ParcelWriter.writeString(dest, 4, this.tag);
        ParcelWriter.writeString(dest, 5, this.name);
        // The write flags are passed on to the ResultReceiver.
        ParcelWriter.writeParcelable(dest, 6, this.receiver, i);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
