/*
 * Parcelable that holds an optional Integer and three strings; writeToParcel writes the number
 * first and then first, second and third, and CREATOR is a ParcelableCreator built with 10.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntegerPair extends ContentElement {
    public static final Parcelable.Creator<ParcelableIntegerPair> CREATOR = new ParcelableCreator(10);

    public Integer number;

    public String first;

    public String second;

    public final String third;

    public ParcelableIntegerPair(String first, Integer number, String second, String third) {
        super(number);
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.ContentElement
    public void setNumber(Integer number) {
        this.number = number;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Integer num = this.number;
        // A missing number is written as a single zero.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(parcel, 1, num);
        }
        // The three strings are written in field order and may be null; whatever reads the parcel
        // has to take them back in the same order.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
        parcel.writeString(this.third);
    }
}
