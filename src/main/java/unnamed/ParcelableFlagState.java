/*
 * Saved view state that adds one boolean to its superclass's parcel data. It is written as int 1
 * or 0 after the superclass fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new MultiParcelCreator(0);
    public boolean flag;

    public ParcelableFlagState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The read must follow the superclass in the same order writeToParcel writes. Any value
        // other than 1 reads as false.
        this.flag = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.flag ? 1 : 0);
    }

    public ParcelableFlagState(Parcelable superState) {
        super(superState);
    }
}
