package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment of a live article's timeline: its id, the type and text of its content, and the
 * time it was published. The creator reads the four strings in the order writeToParcel writes them.
 */
public class Subheadline implements Parcelable {
    public static final Parcelable.Creator<Subheadline> CREATOR = new ParcelCreator(23);

    public final String id;
    public final String type;
    public final String text;
    public final String date;

    public Subheadline(String id, String type, String text, String date) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.date);
    }
}
