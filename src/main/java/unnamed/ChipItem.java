package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chip of a section front page, from the menu item's "chips" entries (MiscUtils.parseMenuItem):
 * its text ("texto"), the menu ids it opens ("id_parent", "id_tab"), an optional url and the event
 * id. CmsListFragment2 shows getLabel() on each chip.
 */
public final class ChipItem implements Parcelable {
    public static final Parcelable.Creator<ChipItem> CREATOR = new Parcelable.Creator<ChipItem>() {
        @Override
        public ChipItem createFromParcel(Parcel in) {
            return new ChipItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ChipItem[] newArray(int size) {
            return new ChipItem[size];
        }
    };

    public final String text;
    public final String idParent;
    public final String idTab;
    public final String url;
    public final String eventId;

    public ChipItem(String text, String idParent, String idTab, String url, String eventId) {
        this.text = text;
        this.idParent = idParent;
        this.idTab = idTab;
        this.url = url;
        this.eventId = eventId;
    }

    public String getLabel() {
        return this.text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.idParent);
        dest.writeString(this.idTab);
        dest.writeString(this.url);
        dest.writeString(this.eventId);
    }
}
