/*
 * Saved view state that adds a checked flag after the parent's state, written as a single byte;
 * CREATOR is a ParcelableDispatchCreator built with the argument 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedBooleanState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new ParcelableDispatchCreator(1);
    public boolean checked;

    public SavedBooleanState(Parcelable superState) {
        super(superState);
    }

    public SavedBooleanState(Parcel source) {
        super(source);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data, so the parent's state comes first in the parcel.
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }
}
