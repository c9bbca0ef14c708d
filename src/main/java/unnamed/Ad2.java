package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad slot of an article body. Its index (see ContentElement) is the number of paragraph groups
 * before it, so the ad is shown after that many groups; type names the slot kind when the feed
 * gives one.
 *
 * Parcel layout (read by ParcelCreator3 case 4): the index as a presence int and value, then type.
 */
public class Ad2 extends ContentElement {
    public static final Parcelable.Creator<Ad2> CREATOR = new ParcelCreator3(4);

    public String type;

    public Ad2(String type, Integer position) {
        super(position);
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
    }
}
