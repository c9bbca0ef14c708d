package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import java.util.List;

/**
 * A plain multimedia entry of a CMS item (R8 copy of uecmsparser's Multimedia, made concrete):
 * SportEventParser creates one for media types that have no class of their own, and the app's own
 * media classes (ConfigModel for images, UserProfile) extend it and keep their own copies of the
 * fields they override. Callers that only read shared members should use Multimedia itself.
 */
public class MediaItem extends Multimedia {
    private Integer itemPosition;
    private String subtitle;
    private String imageUrl;
    private String summary;
    private String placeholder;
    private String value;
    private Integer minItems;
    private List items;
    /** The feed's type of the entry; "" until set. */
    private String mediaType = "";

    /**
     * Bit i of defaultsMask set means argument i takes its default (Kotlin default-argument mask):
     * position 0, hasIcon DEFAULT_HASICON_NONE ("ninguno" in the app's feed), every other field null.
     */
    public MediaItem(Integer position, String title, String subtitle, String description, String id,
                     String hasIcon, String url, String imageUrl, String summary, int defaultsMask) {
        this.itemPosition = (defaultsMask & 0x1) != 0 ? Integer.valueOf(0) : position;
        setTitle((defaultsMask & 0x2) != 0 ? null : title);
        this.subtitle = (defaultsMask & 0x4) != 0 ? null : subtitle;
        setDescription((defaultsMask & 0x8) != 0 ? null : description);
        setId((defaultsMask & 0x10) != 0 ? null : id);
        setHasIcon((defaultsMask & 0x20) != 0 ? "ninguno" : hasIcon);
        setUrl((defaultsMask & 0x40) != 0 ? null : url);
        this.imageUrl = (defaultsMask & 0x80) != 0 ? null : imageUrl;
        this.summary = (defaultsMask & 0x100) != 0 ? null : summary;
    }

    @Override
    public String getType() { return mediaType; }
    public void setType(String type) { this.mediaType = type != null ? type : ""; }

    public Integer getItemPosition() { return itemPosition; }
    public void setPosition(Integer position) { this.itemPosition = position; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getPlaceholder() { return placeholder; }
    public void setPlaceholder(String placeholder) { this.placeholder = placeholder; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Integer getMinItems() { return minItems; }
    public void setMinItems(Integer minItems) { this.minItems = minItems; }
    public List getItems() { return items; }
    public void setItems(List items) { this.items = items; }

    /** Multimedia's fields, then the type and this class's own fields. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mediaType);
        dest.writeValue(itemPosition);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(summary);
        dest.writeString(placeholder);
        dest.writeString(value);
        dest.writeValue(minItems);
        dest.writeValue(items);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        setType(parcel.readString());
        itemPosition = (Integer) parcel.readValue(Integer.class.getClassLoader());
        subtitle = parcel.readString();
        imageUrl = parcel.readString();
        summary = parcel.readString();
        placeholder = parcel.readString();
        value = parcel.readString();
        minItems = (Integer) parcel.readValue(Integer.class.getClassLoader());
        items = (List) parcel.readValue(MediaItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            MediaItem item = new MediaItem(null, null, null, null, null, null, null, null, null, 0x1FF);
            item.readFromParcel(in);
            return item;
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
