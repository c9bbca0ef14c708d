package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two numbers, each with its text. Parcel layout (read by ParcelCreator case 24): the two numbers,
 * then the two texts.
 */
public final class NumberedTextPair implements Parcelable {
    public static final Parcelable.Creator<NumberedTextPair> CREATOR = new ParcelCreator(24);

    public int firstNumber;
    public int secondNumber;
    public String firstText;
    public String secondText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstNumber);
        dest.writeInt(this.secondNumber);
        dest.writeString(this.firstText);
        dest.writeString(this.secondText);
    }
}
