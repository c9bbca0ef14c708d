/*
 * Represents an ID3 "CTOC" frame holding an element id, root and ordered flags, child element ids
 * and nested ID3 frames, and moves it through an Android Parcel. The parcel constructor reads the
 * fields in the exact order writeToParcel writes them: the id string, two flag bytes, the string
 * array, then a count followed by that many parcelable sub-frames. equals compares all five
 * fields, while hashCode mixes only the two flags and the id.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
	/**
	 * The Parcelable.Creator the Android platform looks up by the field name CREATOR to rebuild
	 * instances from a parcel.
	 */
	public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new TypedParcelCreator(3);
	public final String elementId;
	public final boolean isRoot;
	public final boolean isOrdered;
	public final String[] childElementIds;
	public final Id3Frame[] subFrames;

	public ChapterTocFrame(Parcel parcel) {
		super("CTOC");
		String id = parcel.readString();
		int sdkInt = BuildInfo.sdkInt;
		this.elementId = id;
		// Any nonzero byte reads as true, matching the 1 or 0 bytes written by writeToParcel.
		this.isRoot = parcel.readByte()!=0;
		this.isOrdered = parcel.readByte()!=0;
		this.childElementIds = parcel.createStringArray();
		// The count sizes the array, and the loop below fills every slot; a count of zero returns
		// at once with an empty array.
		int count = parcel.readInt();
		this.subFrames = new Id3Frame[count];

		int index = 0;
		while(true) {
			Id3Frame[] frames = this.subFrames;

			if(index >= frames.length) {
				return;
			}

			// Id3Frame's class loader lets the parcel instantiate whichever Id3Frame subclass was
			// written.
			Parcelable frame = parcel.readParcelable(Id3Frame.class.getClassLoader());
			frames[index] = (Id3Frame)frame;
			++index;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}

		if(other != null) {
			Class otherClass = other.getClass();
			if(ChapterTocFrame.class == otherClass) {
				ChapterTocFrame frame = (ChapterTocFrame)other;
				String id = this.elementId;
				Object otherId = frame.elementId;
				// equalsNullable allows a null id on either side, and Arrays.equals compares the
				// arrays element by element, so sub-frames are compared with their own equals.
				if((this.isRoot == frame.isRoot) && (this.isOrdered == frame.isOrdered) && ((BuildInfo.equalsNullable(id, otherId)) && (Arrays.equals(this.childElementIds, frame.childElementIds)) && (Arrays.equals(this.subFrames, frame.subFrames))) ){
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Arrays are left out of the hash, which stays consistent with equals because equal frames
		// share flags and id. With isRoot true, isOrdered false and a null id: (1 + 527) * 31 =
		// 16368, then 0 + 16368 * 31 = 507408.
		int result;
		if(this.isRoot) {
			result = 1;
		} else {
			result = 0;
		}

		result = result + 527;
		if(this.isOrdered) {
			result = result * 31 + 1;
		} else {
			result *= 31;
		}

		String id = this.elementId;
		int idHash = 0;
		if(id != null) {
			idHash = id.hashCode();
		}

		return idHash + result * 31;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.elementId);
		byte value;
		if(this.isRoot) {
			value = 1;
		} else {
			value = 0;
		}

		parcel.writeByte(value);
		if(this.isOrdered) {
			value = 1;
		} else {
			value = 0;
		}

		parcel.writeByte(value);
		parcel.writeStringArray(this.childElementIds);
		Id3Frame[] frames = this.subFrames;
		// The length is written before the elements so the parcel constructor can size its array
		// before reading them.
		parcel.writeInt(frames.length);
		int count = frames.length;

		for(int index = 0; index < count; ++index) {
			parcel.writeParcelable(frames[index], 0);
		}

	}

	/**
	 * Stores the given arrays as they are, without copying them.
	 */
	public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
		super("CTOC");
		this.elementId = elementId;
		this.isRoot = isRoot;
		this.isOrdered = isOrdered;
		this.childElementIds = childElementIds;
		this.subFrames = subFrames;
	}
}
