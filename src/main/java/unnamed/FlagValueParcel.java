package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A single flag value. Written as a safe parcel with one field (id 1); ParcelCreator2 case 25
 * reads it back and skips unknown fields.
 */
public final class FlagValueParcel implements Parcelable {
    public static final Parcelable.Creator<FlagValueParcel> CREATOR = new ParcelCreator2(25);

    public final boolean value;

    public FlagValueParcel(boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
