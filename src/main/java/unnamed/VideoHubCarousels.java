/*
 * Moves four lists of block ids through a Parcel. writeToParcel writes the lists in a fixed order
 * and CREATOR reads them back in that same order into the constructor. The order of the four write
 * calls must match the order of the four reads, or ids would land in the wrong carousel without
 * any error. A null list is written by writeStringList and read back as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Block ids of the video hub carousels (menu conf "carousels_keys" / "video_hub"): main carousel
 * ("main_carrusel"), grid ("parrilla"), vertical grid ("parrilla_vertical") and vertical
 * ("vertical").
 */
public final class VideoHubCarousels implements Parcelable {
    public static final Parcelable.Creator<VideoHubCarousels> CREATOR = new Parcelable.Creator<VideoHubCarousels>() {
        @Override
        public VideoHubCarousels createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads happen in the order the
            // lists were written.
            return new VideoHubCarousels(parcel.createStringArrayList(), parcel.createStringArrayList(),
                    parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        public VideoHubCarousels[] newArray(int size) {
            return new VideoHubCarousels[size];
        }
    };
    public final List<String> mainCarouselIds;
    public final List<String> gridIds;
    public final List<String> verticalGridIds;
    public final List<String> verticalIds;

    public VideoHubCarousels(List<String> mainCarouselIds, List<String> gridIds, List<String> verticalGridIds, List<String> verticalIds) {
        this.mainCarouselIds = mainCarouselIds;
        this.gridIds = gridIds;
        this.verticalGridIds = verticalGridIds;
        this.verticalIds = verticalIds;
    }

    @Override
    public final int describeContents() {
        // The contents hold only strings and no file descriptors, so no flag is set.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.mainCarouselIds);
        parcel.writeStringList(this.gridIds);
        parcel.writeStringList(this.verticalGridIds);
        parcel.writeStringList(this.verticalIds);
    }
}
