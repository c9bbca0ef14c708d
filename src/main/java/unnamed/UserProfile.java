/*
 * A parcelable profile item built on MediaItem. The constructor passes most of its values to the
 * superclass and also stores them in this class's own fields, which every getter and setter here
 * reads and writes. writeToParcel flattens the fields in a fixed order for CREATOR to read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserProfile extends MediaItem {
    public static final Parcelable.Creator<UserProfile> CREATOR = new ParcelableFactory(15);
    public Integer position;
    public String title;
    public String subtitle;
    public String description;
    public String id;
    public String url;
    public String imageUrl;
    public String extra;

    public UserProfile(String title, String subtitle, String description, String id, String url, String imageUrl, Integer position, String extra) {
        // imageUrl and extra are not among the values passed to the superclass; the remaining
        // super arguments are fixed as three nulls and 4032.
        super(position, title, subtitle, description, id, url, null, null, null, 4032);
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.id = id;
        this.url = url;
        this.imageUrl = imageUrl;
        this.extra = extra;
    }

    public UserProfile() {
        // Defaults are url "ninguno" and position 0, with every other field null.
        this(null, null, null, null, "ninguno", null, Integer.valueOf(0), null);
    }

    @Override
    public final void setPosition(Integer num) {
        this.position = num;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    @Override
    public final void setUrl(String str) {
        this.url = str;
    }

    @Override
    public final void setId(String str) {
        this.id = str;
    }

    @Override
    public final void setDescription(String str) {
        this.description = str;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Integer num = this.position;
        if (num == null) {
            // A null position is written as a single 0. A present position goes through
            // ParcelWriter.writeMarkedInt with 1, so the reading side must handle both forms
            // before the strings.
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeMarkedInt(parcel, 1, num);
        }
        // The strings follow in the order title, subtitle, description, id, url, imageUrl, extra,
        // which differs from the constructor's parameter order.
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        parcel.writeString(this.id);
        parcel.writeString(this.url);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.extra);
    }
}
