/*
 * Immutable metadata entry holding five long values for a motion photo: start position, size and
 * presentation time of the photo part, and start position and size of the video part. It travels
 * through Android Parcels, where the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and it compares by value in equals and hashCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements com.google.android.exoplayer2.metadata.Metadata.Entry {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; here it comes from
     * TypedParcelCreator with argument 13.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new TypedParcelCreator(13);
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Field order here must match writeToParcel; swapping two reads would silently mix up the
     * values.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        // Uses an exact class match rather than instanceof; two entries are equal only when all
        // five fields match.
        return MotionPhotoMetadata.class == cls
                && this.photoStartPosition == ((MotionPhotoMetadata) obj).photoStartPosition
                && this.photoSize == ((MotionPhotoMetadata) obj).photoSize
                && this.photoPresentationTimestampUs == ((MotionPhotoMetadata) obj).photoPresentationTimestampUs
                && this.videoStartPosition == ((MotionPhotoMetadata) obj).videoStartPosition
                && this.videoSize == ((MotionPhotoMetadata) obj).videoSize;
    }

    @Override
    public final int hashCode() {
        // Seeds with 527 (17 * 31), folds in four fields with combineHash and multiplier 31, then
        // adds the Long.hashCode of videoSize.
        return Long.hashCode(this.videoSize) + StringBuilderHelper.combineHash(StringBuilderHelper.combineHash(StringBuilderHelper.combineHash(StringBuilderHelper.combineHash(527, this.photoStartPosition, 31), this.photoSize, 31), this.photoPresentationTimestampUs, 31), this.videoStartPosition, 31);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }
}
