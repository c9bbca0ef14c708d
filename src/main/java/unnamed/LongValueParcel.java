package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A single long value. Written as a safe parcel with one field (id 1); ParcelCreator2 case 27
 * reads it back and skips unknown fields.
 */
public final class LongValueParcel implements Parcelable {
    public static final Parcelable.Creator<LongValueParcel> CREATOR = new ParcelCreator2(27);

    public final long value;

    public LongValueParcel(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, this.value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
