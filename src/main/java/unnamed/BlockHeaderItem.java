/*
 * Holds three parcelable strings. writeToParcel writes title, subtitle and link in that order, and
 * CREATOR passes its three reads to the constructor in the same order, so changing either order
 * alone would swap fields after a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a CMS block header: the title, subtitle and link the block's section shows.
 */
public final class BlockHeaderItem implements Parcelable {
    public static final Parcelable.Creator<BlockHeaderItem> CREATOR = new Parcelable.Creator<BlockHeaderItem>() {
        @Override
        public BlockHeaderItem createFromParcel(Parcel in) {
            // Arguments are evaluated left to right: the first read fills title, the second
            // subtitle, the third link.
            return new BlockHeaderItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public BlockHeaderItem[] newArray(int size) {
            return new BlockHeaderItem[size];
        }
    };

    public String title;
    public String subtitle;
    public String link;

    public BlockHeaderItem(String title, String subtitle, String link) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written so that readString returns null for it.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.link);
    }
}
