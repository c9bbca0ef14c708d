/*
 * Immutable parcelable that holds a flag, a label, two mode values and a timestamp. It is written
 * with SafeParcelWriter under field ids 1 to 5 and read back through SwitchingCreator(11).
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new SwitchingCreator(11);
    public final boolean flag;
    public final String label;
    public final int firstMode;
    public final int secondMode;
    public final long timestamp;

    public StatusParcel(int firstModeValue, int secondModeValue, long timestamp, String label, boolean flag) {
        this.flag = flag;
        this.label = label;
        // Raw mode values are not stored as given: each passes through its lookup, and the stored
        // value is the lookup result minus one.
        this.firstMode = AppUtils4.findValueForIndex(firstModeValue) - 1;
        this.secondMode = CronetSupportUtils.findMatchingValue(secondModeValue) - 1;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to finishObjectHeader after all fields. The
        // numeric ids identify each field to the reader, so renumbering them changes the written
        // layout.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.firstMode);
        SafeParcelWriter.writeInt(parcel, 4, this.secondMode);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
