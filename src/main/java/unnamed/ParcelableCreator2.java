/*
 * Creator that rebuilds ParcelableState objects from a Parcel, passing the supplied class loader
 * or null, and makes ParcelableState arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableState(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        // newArray(3) gives a ParcelableState[3] whose slots are all null.
        return new ParcelableState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableState(parcel, classLoader);
    }
}
