/*
 * Models an ID3 table-of-contents frame with the id "CTOC". It holds an element id, root and
 * ordered flags, the ids of its child elements and nested frames, and travels through an Android
 * Parcel. The Parcel constructor must read in exactly the order writeToParcel writes: a string,
 * two flag bytes, a string array, a count, then each sub-frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TableOfContentsFrame extends Id3Frame2 {
    public final String elementId;
    public final Id3Frame2[] subFrames;
    public final String[] childElementIds;
    public final boolean isOrdered;
    public final boolean isRoot;
    public static final Parcelable.Creator<TableOfContentsFrame> CREATOR = new ParcelCreator2(3);

    public TableOfContentsFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame2[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    public TableOfContentsFrame(Parcel parcel) {
        super("CTOC");
        this.elementId = parcel.readString();
        // Flags travel as one byte each, 1 or 0, and any nonzero byte reads back as true.
        this.isRoot = parcel.readByte() != 0;
        this.isOrdered = parcel.readByte() != 0;
        this.childElementIds = parcel.createStringArray();
        // The count is written ahead of the frames so the reader can size the array before reading
        // them.
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame2[readInt];
        for (int i = 0; i < readInt; i++) {
            // Using Id3Frame2's class loader lets the parcel rebuild whichever Id3Frame2 subclass
            // was written.
            this.subFrames[i] = (Id3Frame2) parcel.readParcelable(Id3Frame2.class.getClassLoader());
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte(this.isRoot ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isOrdered ? (byte) 1 : (byte) 0);
        parcel.writeStringArray(this.childElementIds);
        // subFrames must not be null here, since its length is read directly.
        parcel.writeInt(this.subFrames.length);
        for (Id3Frame2 id3Frame2 : this.subFrames) {
            parcel.writeParcelable(id3Frame2, 0);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both arrays are compared element by element, so two frames with equal contents in
        // separate arrays are equal.
        return obj != null && TableOfContentsFrame.class == obj.getClass() && this.isRoot == ((TableOfContentsFrame) obj).isRoot && this.isOrdered == ((TableOfContentsFrame) obj).isOrdered && com.google.android.exoplayer2.util.Util.areEqual(this.elementId, ((TableOfContentsFrame) obj).elementId) && Arrays.equals(this.childElementIds, ((TableOfContentsFrame) obj).childElementIds) && Arrays.equals(this.subFrames, ((TableOfContentsFrame) obj).subFrames);
    }

    @Override
    public final int hashCode() {
        // Only the two flags and elementId feed the hash, and equal frames share all three. For
        // example, root true, ordered false and a null id give (528 × 31 + 0) × 31 + 0 = 507408.
        return (((((this.isRoot ? 1 : 0) + 527) * 31) + (this.isOrdered ? 1 : 0)) * 31) + (this.elementId != null ? this.elementId.hashCode() : 0);
    }
}
