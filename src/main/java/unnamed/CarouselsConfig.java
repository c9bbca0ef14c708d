package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carousel block ids of the menu conf ("carousels_keys"). Either part is null when the conf does
 * not name it. Parcel layout (read back by CREATOR, as by ParcelableFactory kind 3): a presence
 * flag and the part, for videoHub and then portadilla.
 */
public final class CarouselsConfig implements Parcelable {
    public static final Parcelable.Creator<CarouselsConfig> CREATOR = new Parcelable.Creator<CarouselsConfig>() {
        @Override
        public CarouselsConfig createFromParcel(Parcel parcel) {
            VideoHubCarousels videoHub = parcel.readInt() == 0 ? null : VideoHubCarousels.CREATOR.createFromParcel(parcel);
            PortadillaCarousels portadilla = parcel.readInt() == 0 ? null : PortadillaCarousels.CREATOR.createFromParcel(parcel);
            return new CarouselsConfig(videoHub, portadilla);
        }

        @Override
        public CarouselsConfig[] newArray(int size) {
            return new CarouselsConfig[size];
        }
    };
    public VideoHubCarousels videoHub;
    public PortadillaCarousels portadilla;

    public CarouselsConfig(VideoHubCarousels videoHub, PortadillaCarousels portadilla) {
        this.videoHub = videoHub;
        this.portadilla = portadilla;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (this.videoHub == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.videoHub.writeToParcel(parcel, flags);
        }
        if (this.portadilla == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.portadilla.writeToParcel(parcel, flags);
        }
    }
}
