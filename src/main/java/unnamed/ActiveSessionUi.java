/*
 * Immutable, parcelable view model of one session: id, device name, whether it is the current
 * device, a long date and a sid. Equality, hash and text form cover all five fields. Parcel
 * reading and writing use the same field order, so a round trip yields an equal object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActiveSessionUi implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * scrambles the values.
     */
    public static final Parcelable.Creator<ActiveSessionUi> CREATOR = new Parcelable.Creator<ActiveSessionUi>() {
        @Override
        public ActiveSessionUi createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String deviceName = parcel.readString();
            // The boolean travels as an int, 1 for true and 0 for false, to match writeToParcel.
            boolean isCurrentDevice = parcel.readInt() != 0;
            long date = parcel.readLong();
            // sid is read last, inside the constructor call, after date.
            return new ActiveSessionUi(id, deviceName, isCurrentDevice, date, parcel.readString());
        }

        @Override
        public ActiveSessionUi[] newArray(int size) {
            return new ActiveSessionUi[size];
        }
    };

    public final String id;
    public final boolean isCurrentDevice;
    public final long date;
    public final String deviceName;
    public final String sid;

    public ActiveSessionUi(String id, String deviceName, boolean isCurrentDevice, long date, String sid) {
        this.id = id;
        this.deviceName = deviceName;
        this.isCurrentDevice = isCurrentDevice;
        this.date = date;
        this.sid = sid;
    }

    /**
     * Compares the three strings through StringUtils3.areEqual and the primitives directly, in the
     * same field set that hashCode uses.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActiveSessionUi)) return false;
        ActiveSessionUi that = (ActiveSessionUi) other;
        if (!StringUtils3.areEqual(this.id, that.id)) return false;
        if (!StringUtils3.areEqual(this.deviceName, that.deviceName)) return false;
        if (this.isCurrentDevice != that.isCurrentDevice) return false;
        if (this.date != that.date) return false;
        return StringUtils3.areEqual(this.sid, that.sid);
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, so objects that are equal here
     * hash alike.
     */
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.deviceName.hashCode();
        result = result * 31 + Boolean.hashCode(this.isCurrentDevice);
        result = result * 31 + Long.hashCode(this.date);
        return result * 31 + this.sid.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveSessionUi(id=");
        sb.append(this.id);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", isCurrentDevice=");
        sb.append(this.isCurrentDevice);
        sb.append(", date=");
        sb.append(this.date);
        return StringBuilderHelper.appendToString(sb, ", sid=", this.sid, ")");
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.deviceName);
        parcel.writeInt(this.isCurrentDevice ? 1 : 0);
        parcel.writeLong(this.date);
        parcel.writeString(this.sid);
    }
}
