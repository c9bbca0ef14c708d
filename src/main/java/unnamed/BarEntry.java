package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bar of a bar chart: its value, its label and the index of its position on the x axis.
 * Parcel layout (read by ParcelCreator case 25): value, label, index.
 */
public final class BarEntry implements Parcelable {
    public static final Parcelable.Creator<BarEntry> CREATOR = new ParcelCreator(25);

    public float value;
    public String label;
    public int index;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.value);
        dest.writeString(this.label);
        dest.writeInt(this.index);
    }
}
