package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary (sumario) of an article: a highlighted text (title, body, link) or a multimedia entry
 * (multimediaId), shown before the paragraph numbered paragraph (from 1). position and size are
 * the layout hints of the feed.
 */
public class Summary extends com.ue.projects.framework.uecmsparser.datatypes.CMSCell implements Parcelable {
    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel in) {
            return new Summary(in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };

    public String multimediaId;
    public String body;
    public int paragraph;
    public String position;
    public String size;
    public String title;
    public String link;

    public Summary(String multimediaId, String body, int paragraph, String position, String size, String title, String link) {
        this.multimediaId = multimediaId;
        this.body = body;
        this.paragraph = paragraph;
        this.position = position;
        this.size = size;
        this.title = title;
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the constructor, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(multimediaId);
        dest.writeString(body);
        dest.writeInt(paragraph);
        dest.writeString(position);
        dest.writeString(size);
        dest.writeString(title);
        dest.writeString(link);
    }
}
