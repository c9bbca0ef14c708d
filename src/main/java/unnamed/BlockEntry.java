/*
 * Holds a parcelable triple of strings. writeToParcel writes title, link and linkText in that
 * order, and CREATOR reads them back in the same order, so the two orders must change together or
 * the fields swap after a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One group of a CMS block's "extra.groups": its title, its link and the text shown for the link.
 */
public final class BlockEntry implements Parcelable {
    public static final Parcelable.Creator<BlockEntry> CREATOR = new Parcelable.Creator<BlockEntry>() {
        @Override
        public BlockEntry createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in title, link and
            // linkText.
            return new BlockEntry(in.readString(), in.readString(), in.readString());
        }

        @Override
        public BlockEntry[] newArray(int size) {
            return new BlockEntry[size];
        }
    };

    public String title;
    public String link;
    public String linkText;

    public BlockEntry(String title, String link, String linkText) {
        this.title = title;
        this.link = link;
        this.linkText = linkText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, which reads back as null.
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.linkText);
    }
}
