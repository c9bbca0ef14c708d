package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved long value. Parcel layout (read by ParcelCreator2 case 14): the value alone.
 */
public final class ParcelableLongState implements Parcelable {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator2(14);

    public final long value;

    public ParcelableLongState(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.value);
    }
}
