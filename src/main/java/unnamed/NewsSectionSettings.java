package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Limits of "my section" from the menu conf (mySection_settings): the sections with their own
 * number of news (items, ParcelPairItem), the maximum number of tabs and the number of news of
 * every other section.
 */
public final class NewsSectionSettings implements Parcelable {
    public static final Parcelable.Creator<NewsSectionSettings> CREATOR = new Parcelable.Creator<NewsSectionSettings>() {
        @Override
        public NewsSectionSettings createFromParcel(Parcel parcel) {
            ArrayList items = parcel.createTypedArrayList(ParcelPairItem.CREATOR);
            int maxTabs = parcel.readInt();
            int defaultCount = parcel.readInt();
            return new NewsSectionSettings(items, maxTabs, defaultCount);
        }

        @Override
        public NewsSectionSettings[] newArray(int size) {
            return new NewsSectionSettings[size];
        }
    };
    public final ArrayList items;
    public final int maxTabs;
    public final int defaultCount;

    public NewsSectionSettings(ArrayList items, int maxTabs, int defaultCount) {
        this.items = items;
        this.maxTabs = maxTabs;
        this.defaultCount = defaultCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.items);
        parcel.writeInt(this.maxTabs);
        parcel.writeInt(this.defaultCount);
    }
}
