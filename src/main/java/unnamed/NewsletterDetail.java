/*
 * A plain Parcelable value holder for one newsletter's description. The Parcel constructor reads
 * the seven strings back in the same order writeToParcel writes them, and CREATOR lets Android
 * rebuild instances, for example from a Bundle. The no-argument constructor leaves every field
 * null until it is set directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The description of one newsletter from the newsletters file: its code, label, description,
 * periodicity, example link and light/dark images. Same data as the framework's NewsletterDetail.
 */
public class NewsletterDetail implements Parcelable {

    public String code;
    public String label;
    public String description;
    public String periodicity;
    public String example;
    public String image;
    public String imageDark;

    public NewsletterDetail() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; if either side is reordered,
     * the values land in the wrong fields.
     */
    protected NewsletterDetail(Parcel in) {
        code = in.readString();
        label = in.readString();
        description = in.readString();
        periodicity = in.readString();
        example = in.readString();
        image = in.readString();
        imageDark = in.readString();
    }

    public static final Creator<NewsletterDetail> CREATOR = new Creator<NewsletterDetail>() {
        @Override
        public NewsletterDetail createFromParcel(Parcel in) {
            return new NewsletterDetail(in);
        }

        @Override
        public NewsletterDetail[] newArray(int size) {
            return new NewsletterDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(periodicity);
        dest.writeString(example);
        dest.writeString(image);
        dest.writeString(imageDark);
    }
}
