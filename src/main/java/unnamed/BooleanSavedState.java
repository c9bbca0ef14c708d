/*
 * View saved state that adds one boolean to the superclass state, writing it after that state and
 * reading it back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    public final boolean flag;

    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new ParcelableFactory(20);

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads as true, while writeToParcel only emits 1 or 0.
        flag = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(flag ? (byte) 1 : (byte) 0);
    }

    public BooleanSavedState(Parcelable value, boolean flag) {
        super(value);
        this.flag = flag;
    }
}
