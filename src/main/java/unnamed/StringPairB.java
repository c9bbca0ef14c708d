package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pair of strings, e.g. the public and private keys of a video's auth token. Parcel layout
 * (read by ParcelableDispatchCreator case 14): first, then second.
 */
public final class StringPairB implements Parcelable {
    public static final Parcelable.Creator<StringPairB> CREATOR = new ParcelableDispatchCreator(14);

    public String first;
    public String second;

    public StringPairB(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
    }
}
