package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of three strings, a number and a last string. Travels in a Parcel in exactly that
 * order; ParcelableDispatchCreator (kind 17) reads it back.
 */
public final class StringFieldsRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableDispatchCreator(17);

    public String first;
    public String second;
    public String third;
    public int number;
    public String last;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
        dest.writeString(this.third);
        dest.writeInt(this.number);
        dest.writeString(this.last);
    }
}
