/*
 * Parcelable value that pairs a name with an optional Integer. writeToParcel writes a single 0
 * when the value is null, otherwise a marked int through ParcelWriter, and then always writes the
 * name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValueParcelable extends ContentElement {
    public static final Parcelable.Creator<NamedValueParcelable> CREATOR = new TypedParcelCreator(7);
    public Integer value;
    public final String name;

    public NamedValueParcelable(String str) {
        // The one-argument form gives the value 0, not null.
        this(str, 0);
    }

    @Override
    public final void setValue(Integer num) {
        this.value = num;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Integer num = this.value;
        // Null is written as a lone 0, so a reader must check this int before expecting a value.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(parcel, 1, num);
        }
        parcel.writeString(this.name);
    }

    public NamedValueParcelable(String name, Integer value) {
        // The value is passed to the parent and also kept here, where setValue can replace it.
        super(value);
        this.value = value;
        this.name = name;
    }
}
