package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signature of an article: the author's name and location and, from the feed's nested "author"
 * object, their contact details. The creator reads the eight strings in the order writeToParcel
 * writes them.
 */
public class Signature2 implements Parcelable {
    public static final Parcelable.Creator<Signature2> CREATOR = new ParcelCreator(10);

    public String name;
    public String location;
    public String twitter;
    public String autocoverUrl;
    public String languages;
    public String email;
    public String linkedIn;
    public String instagram;

    public Signature2() {
    }

    public Signature2(String name, String location, String twitter, String autocoverUrl, String languages,
            String email, String linkedIn, String instagram) {
        this.name = name;
        this.location = location;
        this.twitter = twitter;
        this.autocoverUrl = autocoverUrl;
        this.languages = languages;
        this.email = email;
        this.linkedIn = linkedIn;
        this.instagram = instagram;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.location);
        dest.writeString(this.twitter);
        dest.writeString(this.autocoverUrl);
        dest.writeString(this.languages);
        dest.writeString(this.email);
        dest.writeString(this.linkedIn);
        dest.writeString(this.instagram);
    }
}
