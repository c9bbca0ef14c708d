/*
 * Makes a front page's most read block parcelable: writeToParcel writes position, countForDfp as
 * an int, title and url, and CREATOR reads them back in that order before calling the constructor,
 * whose own order is title, position, url, countForDfp. position and countForDfp also go to the
 * ListEntry constructor and come back as getId and getEnabled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "most read" block of a front page ("bloque_lo_mas_leido" entries of MiscUtils.parseMenuItem):
 * its title, position, the feed url to load and whether it counts as an item for ad slots.
 */
public final class MostReadBlock extends ListEntry {
    public static final Parcelable.Creator<MostReadBlock> CREATOR = new Parcelable.Creator<MostReadBlock>() {
        @Override
        public MostReadBlock createFromParcel(Parcel in) {
            int position = in.readInt();
            // Any nonzero int reads as true; writeToParcel writes only 1 or 0.
            boolean countForDfp = in.readInt() != 0;
            String title = in.readString();
            String url = in.readString();
            return new MostReadBlock(title, position, url, countForDfp);
        }

        @Override
        public MostReadBlock[] newArray(int size) {
            return new MostReadBlock[size];
        }
    };

    public final String title;
    public final int position;
    public final String url;
    public final boolean countForDfp;

    public MostReadBlock(String title, int position, String url, boolean countForDfp) {
        super(position, countForDfp);
        this.title = title;
        this.position = position;
        this.url = url;
        this.countForDfp = countForDfp;
    }

    @Override
    public int getId() {
        // Blocks at the same position report the same id.
        return this.position;
    }

    @Override
    public boolean getEnabled() {
        return this.countForDfp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read in CREATOR at the same place, so the two orders must
        // change together.
        dest.writeInt(this.position);
        dest.writeInt(this.countForDfp ? 1 : 0);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
