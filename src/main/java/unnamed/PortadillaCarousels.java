package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Block ids of the section-page carousels (menu conf "carousels_keys" / "portadilla"): general
 * section blocks ("general", sectionIds), horizontal TV carousels ("tv_horizontal", carouselIds)
 * and vertical TV carousels ("tv_vertical", verticalIds). Section blocks get no snapping; both
 * section and carousel blocks show their logo.
 */
public final class PortadillaCarousels implements Parcelable {
    public static final Parcelable.Creator<PortadillaCarousels> CREATOR = new Parcelable.Creator<PortadillaCarousels>() {
        @Override
        public PortadillaCarousels createFromParcel(Parcel parcel) {
            return new PortadillaCarousels(parcel.createStringArrayList(), parcel.createStringArrayList(),
                    parcel.createStringArrayList());
        }

        @Override
        public PortadillaCarousels[] newArray(int size) {
            return new PortadillaCarousels[size];
        }
    };
    public final List<String> sectionIds;
    public final List<String> carouselIds;
    public final List<String> verticalIds;

    public PortadillaCarousels(List<String> sectionIds, List<String> carouselIds, List<String> verticalIds) {
        this.sectionIds = sectionIds;
        this.carouselIds = carouselIds;
        this.verticalIds = verticalIds;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.sectionIds);
        parcel.writeStringList(this.carouselIds);
        parcel.writeStringList(this.verticalIds);
    }
}
