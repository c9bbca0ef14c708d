/*
 * Holds a chapter frame tagged "CHAP" in final fields and moves it across an Android Parcel. The
 * Parcel constructor reads in the same order that writeToParcel writes: the chapter id, then start
 * and end offsets as ints, then start and end times as longs, then a count followed by that many
 * sub-frames. equals compares every field and compares sub-frames element by element. hashCode
 * leaves the sub-frames out, which still keeps it consistent with equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends Id3Frame2 {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new ParcelCreator3(1);
    public final String chapterId;
    public final int endOffset;
    public final long endTime;
    public final int startOffset;
    public final long startTime;
    public final Id3Frame2[] subFrames;

    public ChapterFrame(Parcel parcel) {
        super("CHAP");
        String readString = parcel.readString();
        int version = EmptyPayload.version;
        this.chapterId = readString;
        this.startOffset = parcel.readInt();
        this.endOffset = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        int readInt = parcel.readInt();
        // A negative count read from a malformed parcel makes this allocation throw
        // NegativeArraySizeException.
        this.subFrames = new Id3Frame2[readInt];
        for (int i = 0; i < readInt; i++) {
            this.subFrames[i] = (Id3Frame2) parcel.readParcelable(Id3Frame2.class.getClassLoader());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterFrame.class != obj.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) obj;
        if (this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && EmptyPayload.areEqual(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 * 31 = 527 and folds in each field with 31. The int casts keep only the
        // low 32 bits of each time, so times that differ only in their high bits hash alike.
        int i = (((((((527 + this.startOffset) * 31) + this.endOffset) * 31) + ((int) this.startTime)) * 31) + ((int) this.endTime)) * 31;
        String str = this.chapterId;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chapterId);
        parcel.writeInt(this.startOffset);
        parcel.writeInt(this.endOffset);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        Id3Frame2[] frames = this.subFrames;
        // The length goes before the elements so the Parcel constructor knows how many sub-frames
        // to read back. subFrames must therefore be non-null.
        parcel.writeInt(frames.length);
        for (Id3Frame2 subFrame : frames) {
            parcel.writeParcelable(subFrame, 0);
        }
    }

    /**
     * Stores the caller's array without copying it, so later changes to that array show through
     * this frame and its equality.
     */
    public ChapterFrame(String chapterId, int startOffset, int endOffset, long startTime, long endTime, Id3Frame2[] subFrames) {
        super("CHAP");
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subFrames = subFrames;
    }
}
