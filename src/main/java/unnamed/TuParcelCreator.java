/*
 * Parcelable creator for TuPayload. Both createFromParcel forms read the parcel into a new
 * TuPayload, with the one-argument form passing a null class loader. newArray returns an all-null
 * array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TuParcelCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TuPayload(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new TuPayload(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TuPayload[i];
    }
}
