package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video of an article body shown in the MediaPro web player (ArticleFragment's video cell,
 * SummaryCellHolder's graphic/mediapro/sportian videos): MediaProViewHolder loads url; the detail
 * fills videoId and duration from a plain video, the summary the player url as embedUrl.
 *
 * Parcel layout (read by ParcelCreator3 case 6): the index as a presence int and value, then
 * videoId, the two numbers width and height, url and embedUrl. Nothing in the tree reads the two
 * numbers; their names are taken from their place beside the player urls. The duration is not
 * parcelled.
 */
public class GraphicItem extends ContentElement {
    public static final Parcelable.Creator<GraphicItem> CREATOR = new ParcelCreator3(6);

    public String videoId;
    public int width;
    public int height;
    public String url;
    public String embedUrl;
    public String duration;
    public String title; // footer text shown under the player in detail views; not parcelled

    public GraphicItem() {
        this(null, null, 0, 0, null, null);
    }

    public GraphicItem(Integer position, String videoId, int width, int height, String url, String embedUrl) {
        super(position);
        this.videoId = videoId;
        this.width = width;
        this.height = height;
        this.url = url;
        this.embedUrl = embedUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(videoId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
        dest.writeString(embedUrl);
    }
}
