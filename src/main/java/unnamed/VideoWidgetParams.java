/*
 * Parcelable value describing a video widget in a list: its position, the countForDfp flag, the
 * video id and provider, autoplay, and three margins. equals, hashCode and toString cover all
 * eight fields. writeToParcel and Creator must use the same field order for an instance to survive
 * a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoWidgetParams extends ListEntry
{
    public static final Parcelable.Creator<VideoWidgetParams> CREATOR;
    public final boolean autoplay;
    public final int bottomMargin;
    public final boolean countForDfp;
    public final int horizontalMargin;
    public final int position;
    public final int topMargin;
    public final String videoId;
    public final String videoProvider;
    
    static {
        // Android rebuilds instances from a Parcel through a public static field named CREATOR, so
        // this name must stay.
        CREATOR = new Creator();
    }
    
    /**
     * position and countForDfp go to ListEntry and are also kept here, where getId and getEnabled
     * read them.
     */
    public VideoWidgetParams(final int position, final boolean countForDfp, final String videoId, final String videoProvider, final boolean autoplay, final int horizontalMargin, final int topMargin, final int bottomMargin) {
        super(position, countForDfp);
        this.position = position;
        this.countForDfp = countForDfp;
        this.videoId = videoId;
        this.videoProvider = videoProvider;
        this.autoplay = autoplay;
        this.horizontalMargin = horizontalMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
    
    @Override
    public final boolean getEnabled() {
        // The enabled state is simply the countForDfp flag.
        return this.countForDfp;
    }
    
    @Override
    public final int getId() {
        return this.position;
    }
    
    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoWidgetParams)) {
            return false;
        }
        final VideoWidgetParams videoWidgetParams = (VideoWidgetParams)o;
        // The two strings are compared through StringUtils3.areEqual; every other field is
        // compared with ==.
        return this.position == videoWidgetParams.position && this.countForDfp == videoWidgetParams.countForDfp && StringUtils3.areEqual(this.videoId, videoWidgetParams.videoId) && StringUtils3.areEqual(this.videoProvider, videoWidgetParams.videoProvider) && this.autoplay == videoWidgetParams.autoplay && this.horizontalMargin == videoWidgetParams.horizontalMargin && this.topMargin == videoWidgetParams.topMargin && this.bottomMargin == videoWidgetParams.bottomMargin;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: position, countForDfp,
        // videoId, videoProvider and autoplay, then horizontalMargin and topMargin, with
        // bottomMargin added last and not multiplied.
        final int hash = ParcelUtils2.combineBoolean(LogUtils.hashTimes(LogUtils.hashTimes(ParcelUtils2.combineBoolean(Integer.hashCode(this.position) * 31, 31, this.countForDfp), 31, this.videoId), 31, this.videoProvider), 31, this.autoplay);
        return Integer.hashCode(this.bottomMargin) + LogUtils.hashAndMultiply(this.topMargin, LogUtils.hashAndMultiply(this.horizontalMargin, hash, 31), 31);
    }
    
    @Override
    public final String toString() {
        final int position = this.position;
        final boolean countForDfp = this.countForDfp;
        final String videoId = this.videoId;
        final String videoProvider = this.videoProvider;
        final boolean autoplay = this.autoplay;
        final int horizontalMargin = this.horizontalMargin;
        final int topMargin = this.topMargin;
        final int bottomMargin = this.bottomMargin;
        // The printed label says VideoWidget, not the class name, and countForDfp is printed as
        // contarParaDFP.
        final StringBuilder sb = new StringBuilder("VideoWidget(position=");
        sb.append(position);
        sb.append(", contarParaDFP=");
        sb.append(countForDfp);
        sb.append(", videoId=");
        sb.append(videoId);
        sb.append(", videoProvider=");
        sb.append(videoProvider);
        sb.append(", autoplay=");
        sb.append(autoplay);
        sb.append(", horizontalMargin=");
        sb.append(horizontalMargin);
        sb.append(", topMargin=");
        sb.append(topMargin);
        sb.append(", bottomMargin=");
        sb.append(bottomMargin);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.position);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.countForDfp ? 1 : 0);
        // writeString accepts null, so a null videoId or videoProvider survives the round trip.
        parcel.writeString(this.videoId);
        parcel.writeString(this.videoProvider);
        parcel.writeInt(this.autoplay ? 1 : 0);
        parcel.writeInt(this.horizontalMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.bottomMargin);
    }

    /**
     * Reads the fields in writeToParcel's order; each flag is 1 for true.
     */
    static final class Creator implements Parcelable.Creator<VideoWidgetParams> {
        @Override
        public final VideoWidgetParams createFromParcel(final Parcel parcel) {
            final int position = parcel.readInt();
            // Any nonzero int reads back as true.
            final boolean countForDfp = parcel.readInt() != 0;
            final String videoId = parcel.readString();
            final String videoProvider = parcel.readString();
            final boolean autoplay = parcel.readInt() != 0;
            final int horizontalMargin = parcel.readInt();
            final int topMargin = parcel.readInt();
            final int bottomMargin = parcel.readInt();
            return new VideoWidgetParams(position, countForDfp, videoId, videoProvider, autoplay, horizontalMargin, topMargin, bottomMargin);
        }

        @Override
        public final VideoWidgetParams[] newArray(final int size) {
            // Returns an array of nulls of the requested size.
            return new VideoWidgetParams[size];
        }
    }
}
