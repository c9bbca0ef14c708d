/*
 * Makes a NamedScore parcelable by storing name, score, category, icon URL and package name.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same order
 * into the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedScoreParcel extends NamedScore {
    public static final Parcelable.Creator<NamedScoreParcel> CREATOR = new Parcelable.Creator<NamedScoreParcel>() {
        @Override
        public NamedScoreParcel createFromParcel(Parcel in) {
            // Same order as writeToParcel: name, score, category, iconUrl, packageName.
            return new NamedScoreParcel(in.readString(), in.readFloat(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public NamedScoreParcel[] newArray(int size) {
            return new NamedScoreParcel[size];
        }
    };
    public final String category;
    public final String iconUrl;
    public final String name;
    public final String packageName;
    public final float score;

    public NamedScoreParcel(String name, float score, String category, String iconUrl, String packageName) {
        // The superclass takes (name, category, score), a different argument order from this
        // constructor.
        super(name, category, score);
        this.name = name;
        this.score = score;
        this.category = category;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }

    @Override
    public final float getScore() {
        return this.score;
    }

    @Override
    public final int describeContents() {
        // Zero reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Adding or reordering a field means changing both this method and createFromParcel, or
        // reads shift into the wrong fields.
        parcel.writeString(this.name);
        parcel.writeFloat(this.score);
        parcel.writeString(this.category);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.packageName);
    }
}
