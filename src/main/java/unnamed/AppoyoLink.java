package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Support link (apoyo) of an article: title, link and description.
 *
 * Parcel layout (read by ParcelableFactory case 0): title, link, description.
 */
public class AppoyoLink implements Parcelable {
    public static final Parcelable.Creator<AppoyoLink> CREATOR = new ParcelableFactory(0);

    public String title;
    public String link;
    public String description;

    public AppoyoLink(String title, String link, String description) {
        this.title = title;
        this.link = link;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(description);
    }
}
