package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colours of a qualification position in a standings table, from the feed's "colors" object:
 * one for the light theme and one for the dark theme. The creator reads the two strings in the
 * order writeToParcel writes them.
 */
public final class ItemColors implements Parcelable {
    public static final Parcelable.Creator<ItemColors> CREATOR = new ParcelCreator(0);

    public final String light;
    public final String dark;

    public ItemColors(String light, String dark) {
        this.light = light;
        this.dark = dark;
    }

    public final String getLight() {
        return this.light;
    }

    public final String getDark() {
        return this.dark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.light);
        dest.writeString(this.dark);
    }
}
