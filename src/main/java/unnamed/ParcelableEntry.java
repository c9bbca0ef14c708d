package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreator3(18);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes an object header and closes it at once, so the parcel holds no fields.
        int headerStart = Accounting.beginHeader(parcel, 20293);
        Accounting.finishHeader(parcel, headerStart);
    }
}
