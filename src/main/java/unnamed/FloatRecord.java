package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A single float value. Parcel layout (read by ParcelCreator3 case 16): the value alone.
 */
public final class FloatRecord implements Parcelable {
    public static final Parcelable.Creator<FloatRecord> CREATOR = new ParcelCreator3(16);

    public final float value;

    public FloatRecord(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.value);
    }
}
