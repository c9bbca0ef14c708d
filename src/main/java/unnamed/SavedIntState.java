package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved int value. Parcel layout (read by ParcelCreator2 case 0): the value alone.
 */
public final class SavedIntState implements Parcelable {
    public static final Parcelable.Creator<SavedIntState> CREATOR = new ParcelCreator2(0);

    public int value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }
}
