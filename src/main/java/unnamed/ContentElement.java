package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * One element of an article paragraph (ContentBlock): text, image, video, list and so on. The base
 * holds only an optional index (the block position the element was parsed at); subclasses add their
 * own data and usually keep the same index in a field of their own.
 *
 * The original had a single setter for that index. Its subclasses were named apart and each
 * overrides it under a different name (setCount, setVersion, setId, setNumber, setPriority,
 * setSizeHint, setPosition, setValue), so every one of those names is declared here and stores the base index.
 *
 * The framework's paragraph elements (ParagraphElement, and so its images and videos: Multimedia,
 * ConfigModel, MultimediaVideo) extend this class, so one block element list holds both families.
 *
 * Parcel layout (read by ParcelCreator2 case 13): a presence int (0 = null index), then the index.
 */
public class ContentElement extends ListItem implements Parcelable {
    public static final Parcelable.Creator<ContentElement> CREATOR = new ParcelCreator2(13);

    /** Index of the element, or null when it has none. */
    public Integer id;

    public ContentElement(Integer id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCount(Integer count) {
        this.id = count;
    }

    public void setVersion(Integer version) {
        this.id = version;
    }

    public void setNumber(Integer number) {
        this.id = number;
    }

    public void setPriority(Integer priority) {
        this.id = priority;
    }

    public void setSizeHint(Integer sizeHint) {
        this.id = sizeHint;
    }

    public void setPosition(Integer position) {
        this.id = position;
    }

    public void setValue(Integer value) {
        this.id = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(id.intValue());
        }
    }
}
