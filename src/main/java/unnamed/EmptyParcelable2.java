/*
 * A splice command that carries no data, so writing it to a parcel adds nothing.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable2 extends SpliceCommand {
    public static final Parcelable.Creator<EmptyParcelable2> CREATOR = new ParcelableCreator(21);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
