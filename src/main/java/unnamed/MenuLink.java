package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a menu item's continuous navigation ("navegacion_continua"): when the section's
 * list ends, the feed at url follows, itemCount news at a time. filterAutomatic keeps the feed's
 * text "true"/"false" (automatic news filtered out). Twin of the named uemenu
 * NavegacionContinuaMenuItem. MenuItem2.actions holds them in the declared order.
 */
public final class MenuLink implements Parcelable {
    public static final Parcelable.Creator<MenuLink> CREATOR = new Parcelable.Creator<MenuLink>() {
        @Override
        public MenuLink createFromParcel(Parcel parcel) {
            MenuLink link = new MenuLink();
            link.id = parcel.readString();
            link.text = parcel.readString();
            link.url = parcel.readString();
            link.itemCount = parcel.readInt();
            link.filterAutomatic = parcel.readString();
            return link;
        }

        @Override
        public MenuLink[] newArray(int size) {
            return new MenuLink[size];
        }
    };
    public String id;
    /** The label ("texto"), also the section name of the news that follow. */
    public String text;
    public String url;
    /** How many news of the feed are shown ("numero_elementos"). */
    public int itemCount;
    public String filterAutomatic;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as CREATOR reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.text);
        parcel.writeString(this.url);
        parcel.writeInt(this.itemCount);
        parcel.writeString(this.filterAutomatic);
    }
}
