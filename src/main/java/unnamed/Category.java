/*
 * Holds a category's parent id, id and name as mutable strings and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the three strings in
 * the same order (parent id, id, name), so a change to one must be mirrored in the other or fields
 * will be read into the wrong slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor and to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<Category> CREATOR = new Creator() {
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    private String mIdParent;
    private String mId;
    private String mName;

    public Category() {
    }

    public Category(Parcel source) {
        mIdParent = source.readString();
        mId = source.readString();
        mName = source.readString();
    }

    public final String getIdParent() {
        return mIdParent;
    }

    public final void setId_parent(String idParent) {
        this.mIdParent = idParent;
    }

    public final String getId() {
        return mId;
    }

    public final void setId(String id) {
        this.mId = id;
    }

    public final String getName() {
        return mName;
    }

    public final void setName(String name) {
        this.mName = name;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIdParent);
        dest.writeString(mId);
        dest.writeString(mName);
    }
}
