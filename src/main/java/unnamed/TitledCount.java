package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A title with a count. Parcel layout (read by ParcelableFactory case 10): the title, then the
 * count.
 */
public final class TitledCount implements Parcelable {
    public static final Parcelable.Creator<TitledCount> CREATOR = new ParcelableFactory(10);

    public String title;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.count);
    }
}
