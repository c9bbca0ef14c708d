/*
 * Holds the parsed menu and carries it across a Parcel. writeToParcel and CREATOR must keep one
 * order: app, version, items, navBarTabs, the blockContent count and entries, a presence flag
 * before carousels and before mySectionSettings, then the config count and pairs. Any field added
 * to one side must be added at the same place on the other, or every later read is shifted.
 * Reading links each top-level item back to the model as its parent, and copies config into the
 * final map that the field initializer creates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's menu as parsed from the menu JSON (MiscUtils.parseMenuConfig): app and version, the
 * top-level items ("elementos") and the conf block (nav bar tabs, blocked content, carousel keys,
 * "my section" settings and every other conf key as a string). It is the parent of its top-level
 * items.
 */
public final class MenuModel implements Parcelable {
    public static final Parcelable.Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel parcel) {
            MenuModel menuModel = new MenuModel();
            menuModel.app = parcel.readString();
            menuModel.version = parcel.readString();
            menuModel.items = parcel.createTypedArrayList(MenuItem2.CREATOR);
            // Only top-level items get this model as their parent; the lists stored in
            // blockContent are read without setting any parent.
            for (MenuItem2 item : menuModel.items) {
                item.parent = menuModel;
            }
            menuModel.navBarTabs = parcel.createStringArrayList();
            int blockCount = parcel.readInt();
            // A count of -1, written for a null map, leaves blockContent null, while 0 gives an
            // empty map, so null and empty survive the round trip as different values.
            if (blockCount >= 0) {
                HashMap blockContent = new HashMap<>();
                for (int i = 0; i < blockCount; i++) {
                    blockContent.put(parcel.readString(), parcel.createTypedArrayList(MenuItem2.CREATOR));
                }
                menuModel.blockContent = blockContent;
            }
            // Each optional object is preceded by an int flag, 1 when its fields follow and 0 for
            // null, as writeToParcel writes them.
            menuModel.carousels = parcel.readInt() != 0 ? CarouselsConfig.CREATOR.createFromParcel(parcel) : null;
            menuModel.mySectionSettings = parcel.readInt() != 0 ? NewsSectionSettings.CREATOR.createFromParcel(parcel) : null;
            int configCount = parcel.readInt();
            // Values come back as strings, so a config value that was not a String when written,
            // such as Integer 5, reads back as "5".
            for (int i = 0; i < configCount; i++) {
                menuModel.config.put(parcel.readString(), parcel.readString());
            }
            return menuModel;
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
    public String app;
    public String version;
    public ArrayList<MenuItem2> items = new ArrayList<>();
    public ArrayList navBarTabs;
    /** Links shown instead of a block's content, by block name ("block_content_from_url"). */
    public HashMap blockContent;
    public CarouselsConfig carousels;
    public NewsSectionSettings mySectionSettings;
    public final Map config = new HashMap<>();

    public final ArrayList<MenuItem2> getItems() {
        return items;
    }

    /**
     * The top-level item at that position, or null when there is no such item.
     */
    public final MenuItem2 getItem(int position) {
        // With three items, positions -1 and 3 give null and positions 0 to 2 give the item.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.app);
        parcel.writeString(this.version);
        parcel.writeTypedList(this.items);
        parcel.writeStringList(this.navBarTabs);
        // -1 marks a missing blockContent map.
        if (this.blockContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.blockContent.size());
            for (Object entry : this.blockContent.entrySet()) {
                Map.Entry blockEntry = (Map.Entry) entry;
                parcel.writeString((String) blockEntry.getKey());
                // Each block value must be an ArrayList of MenuItem2, since the cast here fails
                // for any other type.
                parcel.writeTypedList((ArrayList<MenuItem2>) blockEntry.getValue());
            }
        }
        if (this.carousels == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.carousels.writeToParcel(parcel, flags);
        }
        if (this.mySectionSettings == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.mySectionSettings.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.config.size());
        for (Object entry : this.config.entrySet()) {
            Map.Entry configEntry = (Map.Entry) entry;
            parcel.writeString(String.valueOf(configEntry.getKey()));
            // A null value is written as a null string, so it reads back as null rather than
            // "null".
            parcel.writeString(configEntry.getValue() != null ? String.valueOf(configEntry.getValue()) : null);
        }
    }
}
