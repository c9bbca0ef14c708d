/*
 * Wraps the header's item list for parcelling. writeToParcel writes a presence int and then the
 * typed list, and CREATOR reads the int and rebuilds the list with BlockHeaderItem.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The header of a CMS block; its first item gives the title, subtitle and link of the block's
 * section (CmsParser.buildSection).
 */
public final class BlockHeader implements Parcelable {
    public static final Parcelable.Creator<BlockHeader> CREATOR = new Parcelable.Creator<BlockHeader>() {
        @Override
        public BlockHeader createFromParcel(Parcel in) {
            // A 0 flag skips the list read, so a null list comes back as null rather than empty; a
            // 1 means a typed list follows.
            return new BlockHeader(in.readInt() == 0 ? null : in.createTypedArrayList(BlockHeaderItem.CREATOR));
        }

        @Override
        public BlockHeader[] newArray(int size) {
            return new BlockHeader[size];
        }
    };

    public ArrayList<BlockHeaderItem> items;

    public BlockHeader(ArrayList<BlockHeaderItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null list only the 0 flag is written, so the reader expects no list data after it.
        if (this.items == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedList(this.items);
        }
    }
}
