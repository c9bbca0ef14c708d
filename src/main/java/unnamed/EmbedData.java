package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An embedded web content element of an article body (graphic, player, social embed...): shown
 * from its source url, or from its html when there is no url.
 *
 * Parcel layout (read by TypedParcelCreator case 9): the element index (presence int, then the
 * value), embedSrc, embedIframe, mediaContent, mediaReference, the media type as its name ("VIDEO"
 * or "CHANNEL"), kicker, title, embedCaption, embedAuthor, autoPlay (an int, no presence flag),
 * embedSubtype, widescreen (presence int, then 1 or 0), height and tabletUrl.
 */
public class EmbedData extends ContentElement {
    public static final Parcelable.Creator<EmbedData> CREATOR = new TypedParcelCreator(9);

    /** mediaType values: a video (the default) or a channel. */
    public static final int MEDIA_VIDEO = 1;
    public static final int MEDIA_CHANNEL = 2;

    /** Url the content loads from. */
    public String embedSrc;
    /** Html of the content (an iframe, a script...), used when there is no url to load. */
    public String embedIframe;
    /** The html as the feed gave it, before any rewrite. */
    public String mediaContent;
    /** Id of the video or channel the embed plays. */
    public String mediaReference;
    public int mediaType;
    public String kicker;
    public String title;
    public String embedCaption;
    public String embedAuthor;
    public boolean autoPlay;
    /** Provider of the embed, for example "datawrapper". */
    public String embedSubtype;
    /** TRUE when the web view takes a 16:9 height instead of the given height. */
    public Boolean widescreen;
    public String height;
    /** Url loaded instead of embedSrc on tablets, when set. */
    public String tabletUrl;

    public EmbedData(Integer index, String embedSrc, String embedIframe, String mediaContent, String mediaReference, int mediaType,
            String kicker, String title, String embedCaption, String embedAuthor, boolean autoPlay, String embedSubtype,
            Boolean widescreen, String height, String tabletUrl) {
        super(index);
        this.embedSrc = embedSrc;
        this.embedIframe = embedIframe;
        this.mediaContent = mediaContent;
        this.mediaReference = mediaReference;
        this.mediaType = mediaType;
        this.kicker = kicker;
        this.title = title;
        this.embedCaption = embedCaption;
        this.embedAuthor = embedAuthor;
        this.autoPlay = autoPlay;
        this.embedSubtype = embedSubtype;
        this.widescreen = widescreen;
        this.height = height;
        this.tabletUrl = tabletUrl;
    }

    /**
     * From its url or its html, with index 0.
     */
    public EmbedData(String embedSrc, String embedIframe) {
        this(Integer.valueOf(0), embedSrc, embedIframe, null, null, MEDIA_VIDEO, null, null, null, null, false, null, Boolean.FALSE,
                null, null);
    }

    /**
     * An embed with its original html, caption and author; the id it is reported under goes to
     * mediaReference.
     */
    public EmbedData(String embedSrc, String embedIframe, String mediaContent, String embedCaption, String embedAuthor,
            String mediaReference) {
        this(Integer.valueOf(0), embedSrc, embedIframe, mediaContent, mediaReference, MEDIA_VIDEO, null, null, embedCaption,
                embedAuthor, false, null, Boolean.FALSE, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(embedSrc);
        dest.writeString(embedIframe);
        dest.writeString(mediaContent);
        dest.writeString(mediaReference);
        // The media type travels as its name; the reader maps it back to 1 or 2.
        dest.writeString(mediaType == MEDIA_CHANNEL ? "CHANNEL" : "VIDEO");
        dest.writeString(kicker);
        dest.writeString(title);
        dest.writeString(embedCaption);
        dest.writeString(embedAuthor);
        dest.writeInt(autoPlay ? 1 : 0);
        dest.writeString(embedSubtype);
        if (widescreen == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(widescreen.booleanValue() ? 1 : 0);
        }
        dest.writeString(height);
        dest.writeString(tabletUrl);
    }
}
