package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A bundle of values. Written as a safe parcel with the bundle as field 1; ParcelableFactory case
 * 4 reads it back and skips unknown fields.
 */
public final class ItemBundle implements Parcelable {
    public static final Parcelable.Creator<ItemBundle> CREATOR = new ParcelableFactory(4);

    public final Bundle bundle;

    public ItemBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
