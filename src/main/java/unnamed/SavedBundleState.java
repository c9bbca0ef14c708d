package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel wrapper that preserves a {@link Bundle} through {@link ViewSavedState} instances.
 */
public final class SavedBundleState extends androidx.customview.view.AbsSavedState {
    /**
     * CREATOR handles reading this type back from a parcel.
     */
    public static final Parcelable.Creator<SavedBundleState> CREATOR = new MultiParcelCreator(1);

    public Bundle bundle;

    public SavedBundleState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The read order must match writeToParcel: the base state first, then the bundle.
        Bundle restored = source.readBundle(loader);
        bundle = restored;
    }

    /**
     * Writes the stored {@link #bundle} alongside the base view saved state contents.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(bundle);
    }

    /**
     * When built from a superState, bundle stays null until it is assigned.
     */
    public SavedBundleState(Parcelable superState) {
        super(superState);
    }
}
