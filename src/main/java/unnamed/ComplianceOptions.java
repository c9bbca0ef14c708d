/*
 * Immutable value of three integer ids and a user-data flag, written to a Parcel as a
 * SafeParcelable. equals and hashCode use all four fields, so instances with equal values are
 * interchangeable; writeToParcel stores them under field ids 1 to 4, which the reading side must
 * match.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ComplianceOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelableCreator(4);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int i, int i2, int i3, boolean z) {
        this.callerProductId = i;
        this.dataOwnerProductId = i2;
        this.processingReason = i3;
        this.isUserData = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) obj;
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, keeping the hashes of equal instances
        // equal.
        return Objects.hash(Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId), Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData));
    }

    @Override
    public final String toString() {
        int i = this.callerProductId;
        int i2 = this.dataOwnerProductId;
        int i3 = this.processingReason;
        boolean z = this.isUserData;
        // Capacity is exact: 55 covers the first two labels (34 and 21 characters), 19 and 13 the
        // next two and 1 the closing brace, each added to the length of a value; for 1, 2, 3, true
        // that is 95 characters.
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 55 + String.valueOf(i2).length() + 19 + String.valueOf(i3).length() + 13 + String.valueOf(z).length() + 1);
        sb.append("ComplianceOptions{callerProductId=");
        sb.append(i);
        sb.append(", dataOwnerProductId=");
        sb.append(i2);
        sb.append(", processingReason=");
        sb.append(i3);
        sb.append(", isUserData=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position is passed to finishObjectHeader, which fills in the
        // object's length once all fields are written.
        int V = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.callerProductId);
        SafeParcelWriter.writeInt(parcel, 2, this.dataOwnerProductId);
        SafeParcelWriter.writeInt(parcel, 3, this.processingReason);
        SafeParcelWriter.writeBoolean(parcel, 4, this.isUserData);
        SafeParcelWriter.finishObjectHeader(parcel, V);
    }
}
