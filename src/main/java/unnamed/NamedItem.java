/*
 * Parcelable pair of id and name strings, filled by setters or read back from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedItem   implements Parcelable {

    private String id;
    private String name;

    /**
     * Reads id then name, the order writeToParcel writes them; changing one side alone would swap
     * the two values after a round trip.
     */
    public NamedItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public NamedItem() {
    }



    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    /**
     * Parcel uses CREATOR to rebuild instances through the Parcel constructor and to allocate
     * arrays.
     */
    public static final Creator<NamedItem> CREATOR = new Creator<NamedItem>() {
        @Override
        public NamedItem createFromParcel(Parcel in) {
            return new NamedItem(in);
        }

        @Override
        public NamedItem[] newArray(int size) {
            return new NamedItem[size];
        }
    };



}
