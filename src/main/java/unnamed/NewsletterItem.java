package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newsletter of the user's account ("listadoNewsletters"): its code, label and description,
 * whether the user is subscribed to it and, once attached, its detail from the newsletters file.
 * Same data as the framework's Newsletter. Kotlin callers read the subscription flag as
 * {@code selected}.
 */
public class NewsletterItem implements Parcelable {

    public int id;
    public String label;
    public String description;
    public boolean checked;
    public NewsletterDetail detail;

    public NewsletterItem() {
    }

    protected NewsletterItem(Parcel in) {
        id = in.readInt();
        label = in.readString();
        description = in.readString();
        checked = in.readByte() != 0;
        detail = in.readParcelable(NewsletterDetail.class.getClassLoader());
    }

    public boolean getSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }

    public static final Creator<NewsletterItem> CREATOR = new Creator<NewsletterItem>() {
        @Override
        public NewsletterItem createFromParcel(Parcel in) {
            return new NewsletterItem(in);
        }

        @Override
        public NewsletterItem[] newArray(int size) {
            return new NewsletterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeParcelable(detail, flags);
    }
}
