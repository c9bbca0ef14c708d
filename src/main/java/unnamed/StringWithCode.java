package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A non-null text with an int code. Parcel layout (read by ParcelableDispatchCreator case 2): the
 * text, then the code.
 */
public final class StringWithCode implements Parcelable {
    public static final Parcelable.Creator<StringWithCode> CREATOR = new ParcelableDispatchCreator(2);

    public final int code;
    public final String text;

    public StringWithCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.code);
    }
}
