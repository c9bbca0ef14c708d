package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One size of an ad slot, in dp, as the configuration gives it: slotUuid is the Amazon slot of
 * that size and name the Prebid ad unit, each empty or null when the size has none.
 */
public final class SlotSizeEntry implements Parcelable {
    public static final Parcelable.Creator<SlotSizeEntry> CREATOR = new Parcelable.Creator<SlotSizeEntry>() {
        @Override
        public SlotSizeEntry createFromParcel(Parcel parcel) {
            // Same order as writeToParcel.
            String slotUuid = parcel.readString();
            int width = parcel.readInt();
            int height = parcel.readInt();
            return new SlotSizeEntry(slotUuid, width, height, parcel.readString());
        }

        @Override
        public SlotSizeEntry[] newArray(int size) {
            return new SlotSizeEntry[size];
        }
    };
    public String slotUuid;
    public int width;
    public int height;
    public String name;

    public SlotSizeEntry() {
    }

    public SlotSizeEntry(String slotUuid, int width, int height, String name) {
        this.slotUuid = slotUuid;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.slotUuid);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.name);
    }
}
