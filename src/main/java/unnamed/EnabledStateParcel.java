package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Whether an option is enabled. Written as a safe parcel with one field (id 1); ParcelCreator2
 * case 23 reads it back and skips unknown fields.
 */
public final class EnabledStateParcel implements Parcelable {
    public static final Parcelable.Creator<EnabledStateParcel> CREATOR = new ParcelCreator2(23);

    public final boolean enabled;

    public EnabledStateParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
