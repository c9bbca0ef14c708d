/*
 * An immutable, parcelable record of one usage of a document: its id, time, usage type, label,
 * payload, enabled flag, rank, status and tag. writeToParcel writes the fields under SafeParcel
 * ids 1 to 9, and CREATOR is the Parcelable.Creator that rebuilds instances.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class UsageInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UsageInfo> CREATOR = new SafeParcelCreator(7);

    /** The document ID. */
    public final DocumentId documentId;

    public final long timestamp;

    public final int usageType;

    public final String label;

    public final AccountRequest payload;

    public final boolean enabled;

    public final int rank;

    public final int status;

    public final String tag;

    public UsageInfo(DocumentId docId, long timestamp, int usageType, String label, AccountRequest payload, boolean enabled, int rank, int status, String tag) {
        this.documentId = docId;
        this.timestamp = timestamp;
        this.usageType = usageType;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.rank = rank;
        this.status = status;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // Only the document id, timestamp, usage type and status appear in the text. The label,
        // payload, enabled flag, rank and tag are left out.
        StringBuilder sb = new StringBuilder("UsageInfo[documentId=");
        sb.append(this.documentId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        // The usage type and status are passed together with their labels, usage type first.
        ConcatHelper.appendTwoValues(this.usageType, this.status, ", usageType=", ", status=", sb);
        return sb.append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start is recorded so that finishObjectHeader can fill in the object's total
        // size afterwards.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // The field ids 1 to 9 are the identifiers stored in the parcel, so changing one breaks
        // reading of parcels already written. Passing false means a null value is left out rather
        // than written as an explicit null.
        SafeParcelWriter.writeParcelable(dest, 1, this.documentId, flags, false);
        SafeParcelWriter.writeLong(dest, 2, this.timestamp);
        SafeParcelWriter.writeInt(dest, 3, this.usageType);
        SafeParcelWriter.writeString(dest, 4, this.label, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.payload, flags, false);
        SafeParcelWriter.writeBoolean(dest, 6, this.enabled);
        SafeParcelWriter.writeInt(dest, 7, this.rank);
        SafeParcelWriter.writeInt(dest, 8, this.status);
        SafeParcelWriter.writeString(dest, 9, this.tag, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
