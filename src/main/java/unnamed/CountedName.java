/*
 * Parcelable that pairs a nullable count with a name. writeToParcel writes 0 for a null count, and
 * otherwise passes marker 1 and the value to ParcelWriter.writeMarkedInt; the name is written
 * after that. CREATOR is a CounterCreator built with 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CountedName extends ContentElement {
    public static final Parcelable.Creator<CountedName> CREATOR = new CounterCreator(7);
    public Integer count;
    public String name;

    public CountedName(String str) {
        // The one-argument form sets count to 0, not null.
        this(str, 0);
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Integer num = this.count;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(parcel, 1, num);
        }
        parcel.writeString(this.name);
    }

    public CountedName(String str, Integer num) {
        super(num);
        this.count = num;
        this.name = str;
    }
}
