package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an article's subtitle list: a title, an html text and an optional link. Any field
 * may be null.
 */
public class Subtitle implements Parcelable {

    public static final Creator<Subtitle> CREATOR = new Creator<Subtitle>() {
        @Override
        public Subtitle createFromParcel(Parcel parcel) {
            return new Subtitle(parcel);
        }

        @Override
        public Subtitle[] newArray(int size) {
            return new Subtitle[size];
        }
    };

    public String title;
    public String text;
    public String link;

    public Subtitle() {
    }

    public Subtitle(String title, String text, String link) {
        this.title = title;
        this.text = text;
        this.link = link;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Subtitle(Parcel parcel) {
        this.title = parcel.readString();
        this.text = parcel.readString();
        this.link = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
