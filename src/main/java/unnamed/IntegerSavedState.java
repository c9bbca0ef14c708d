package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a view that keeps one Integer (null when none was set). Parcel layout (read by
 * ParcelCreator case 13): the view's base saved state, then the value written with writeValue.
 */
public final class IntegerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<IntegerSavedState> CREATOR = new ParcelCreator(13);

    public Integer value;

    /** Reads only the base saved state; the caller reads value after it. */
    public IntegerSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.value);
    }
}
