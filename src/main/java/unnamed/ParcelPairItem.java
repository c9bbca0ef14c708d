package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A section key and the number that goes with it (menu conf "custom_items_news_section": how many
 * news the section shows in "my section").
 */
public final class ParcelPairItem implements Parcelable {
    public static final Parcelable.Creator<ParcelPairItem> CREATOR = new Parcelable.Creator<ParcelPairItem>() {
        @Override
        public ParcelPairItem createFromParcel(Parcel parcel) {
            return new ParcelPairItem(parcel.readString(), parcel.readInt());
        }

        @Override
        public ParcelPairItem[] newArray(int size) {
            return new ParcelPairItem[size];
        }
    };
    public final String key;
    public final int value;

    public ParcelPairItem(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeInt(this.value);
    }
}
