package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A related link of an article (the feed's "ademas" list): its title, its address and its kicker.
 * The creator reads the three strings in the order writeToParcel writes them.
 */
public class RelatedLink implements Parcelable {
    public static final Parcelable.Creator<RelatedLink> CREATOR = new ParcelCreator(1);

    public String title;
    public String link;
    public String kicker;

    public RelatedLink(String title, String link, String kicker) {
        this.title = title;
        this.link = link;
        this.kicker = kicker;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getKicker() {
        return this.kicker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.kicker);
    }
}
