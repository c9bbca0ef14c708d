/*
 * An ID3 frame that carries an id string and an uninterpreted byte payload, with equality based on
 * both values. writeToParcel writes the id and then the bytes, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class BinaryFrame extends Id3Frame {
    public final byte[] data;

    public BinaryFrame(String str, byte[] data) {
        super(str);
        this.data = data;
    }

    public BinaryFrame(Parcel parcel) {
        super(parcel.readString());
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a BinaryFrame.
        if (obj != null && BinaryFrame.class == obj.getClass()) {
            BinaryFrame d2 = (BinaryFrame) obj;
            if (this.id.equals(d2.id) && Arrays.equals(this.data, d2.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the array contents into the hash, so frames that are equal under equals also get
        // equal hashes.
        return Arrays.hashCode(this.data) + LogUtils.hashTimes(527, 31, this.id);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.data);
    }

    public static final Parcelable.Creator<BinaryFrame> CREATOR = new ParcelCreator(3);
}
