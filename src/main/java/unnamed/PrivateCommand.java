/*
 * SCTE-35 private command holding a PTS adjustment, an identifier and a raw payload, and
 * flattening to and from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateCommand extends SpliceCommandBase {
    public static final Parcelable.Creator<PrivateCommand> CREATOR = new SharedParcelableCreator(16);
    public final long identifier;
    public final byte[] payload;
    public final long ptsAdjustment;

    public PrivateCommand(long identifier, byte[] payload, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.payload = payload;
    }

    /**
     * Reads ptsAdjustment, identifier, then payload, the order writeToParcel writes them; changing
     * one order without the other misreads the parcel.
     */
    public PrivateCommand(Parcel parcel) {
        this.ptsAdjustment = parcel.readLong();
        this.identifier = parcel.readLong();
        byte[] createByteArray = parcel.createByteArray();
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.payload = createByteArray;
    }

    @Override
    public final String toString() {
        // The payload is left out of the text; only ptsAdjustment and identifier are shown.
        StringBuilder sb = new StringBuilder("SCTE-35 PrivateCommand { ptsAdjustment=");
        sb.append(this.ptsAdjustment);
        sb.append(", identifier= ");
        return CommonHelpers2.appendLongAndString(this.identifier, " }", sb);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.ptsAdjustment);
        parcel.writeLong(this.identifier);
        parcel.writeByteArray(this.payload);
    }
}
