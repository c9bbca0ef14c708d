package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The "extra" of a CMS block: its display mode and its groups (null when the block has none).
 */
public final class BlockData implements Parcelable {
    public static final Parcelable.Creator<BlockData> CREATOR = new Parcelable.Creator<BlockData>() {
        @Override
        public BlockData createFromParcel(Parcel in) {
            String mode = in.readString();
            ArrayList<BlockEntry> groups = in.readInt() == 0 ? null : in.createTypedArrayList(BlockEntry.CREATOR);
            return new BlockData(mode, groups);
        }

        @Override
        public BlockData[] newArray(int size) {
            return new BlockData[size];
        }
    };

    public String mode;
    public ArrayList<BlockEntry> groups;

    public BlockData(String mode, ArrayList<BlockEntry> groups) {
        this.mode = mode;
        this.groups = groups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mode);
        // A presence int comes first, so a null list reads back as null rather than empty.
        if (this.groups == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedList(this.groups);
        }
    }
}
