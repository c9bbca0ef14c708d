package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator class for three parcelable types, chosen by kind.
 */
public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator
{
    public final int kind;

    public MultiParcelCreator   (int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object         createFromParcel                 (Parcel parcel, ClassLoader classLoader)
    {
        // Any kind other than 0 or 1 falls through to SavedItemState.
        switch (kind)
        {
            case 0:
            return new ParcelableFlagState(parcel, classLoader);
            case 1:
            return new SavedBundleState(parcel, classLoader);
            default:
            return new SavedItemState(parcel, classLoader);
        }
    }

    @Override
    public final Object[]       newArray                         (int size)
    {
        // The array type must follow the same kind mapping as createFromParcel.
        switch (kind)
        {
            case 0:
            return new ParcelableFlagState[size];
            case 1:
            return new SavedBundleState[size];
            default:
            return new SavedItemState[size];
        }
    }

    @Override
    public final Object         createFromParcel                 (Parcel parcel)
    {
        // Without a class loader, null is passed on to the constructor.
        switch (kind)
        {
            case 0:
            return new ParcelableFlagState(parcel, null);
            case 1:
            return new SavedBundleState(parcel, null);
            default:
            return new SavedItemState(parcel, null);
        }
    }
}
