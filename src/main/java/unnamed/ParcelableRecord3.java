/*
 * Parcelable record holding an optional Integer id and two strings. writeToParcel writes the id
 * first, as a plain 0 when null or through SafeParcelWriter under field 1 otherwise, and then the
 * two strings, so CREATOR must read them back in that order. The no-argument constructor starts
 * with id 0 and null strings.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord3 extends ContentElement {
    public static final Parcelable.Creator<ParcelableRecord3> CREATOR = new TypedParcelCreator(8);
    public String primaryText;
    public String secondaryText;
    public Integer id;

    @Override
    public final void setId(Integer num) {
        // Only this class's copy of the id changes here. The value passed to the ContentElement
        // constructor is not updated.
        this.id = num;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableRecord3(Integer num, String primaryText, String secondaryText) {
        super(num);
        this.id = num;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Integer num = this.id;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            SafeParcelWriter.writeIntegerObject(parcel, 1, num, false);
        }
        parcel.writeString(this.primaryText);
        parcel.writeString(this.secondaryText);
    }

    public ParcelableRecord3() {
        // Delegates to the main constructor, so both the id here and the one passed to
        // ContentElement are 0.
        this(0, (String) null, (String) null);
    }
}
