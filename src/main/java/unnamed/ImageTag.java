/*
 * Models an image content element with size hint, source, width, height, file name and caption.
 * One constructor extracts these from the text of an HTML img tag using regular expressions; the
 * others set the fields directly. writeToParcel writes every field in a fixed order.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageTag extends ContentElement {
    public static final Parcelable.Creator<ImageTag> CREATOR = new ParcelableDispatchCreator(8);
    public String caption;
    public String fileName;
    public int height;
    public String source;
    public Integer sizeHint;
    public int width;

    public ImageTag(Integer sizeHint, String source, int width, int height, String fileName, String caption) {
        super(0);
        this.sizeHint = sizeHint;
        this.source = source;
        this.width = width;
        this.height = height;
        this.fileName = fileName;
        this.caption = caption;
    }

    public ImageTag(String imgTag) {
        // The 62 only selects the empty constructor and is not kept. Only the first width, height
        // and src attributes are read, and a missing attribute leaves its field at the default.
        this(62);
        int i = 0;
        // Width and height match only word characters directly followed by a quote, so a value
        // such as "100%" does not match.
        Matcher matcher = Pattern.compile("width=\"(\\w+)\"").matcher(imgTag);
        Matcher matcher2 = Pattern.compile("height=\"(\\w+)\"").matcher(imgTag);
        Matcher matcher3 = Pattern.compile("src=\"(.*?)\"").matcher(imgTag);
        if (matcher.find()) {
            try {
                String widthText = matcher.group(1);
                this.width = Integer.parseInt(widthText != null ? widthText : "");
            } catch (Exception e) {
                this.height = 0;
            }
        }
        if (matcher2.find()) {
            try {
                String heightText = matcher2.group(1);
                if (heightText == null) {
                    heightText = "";
                }
                // A height that does not parse stays 0.
                i = Integer.parseInt(heightText);
            } catch (Exception e2) {
            }
            this.height = i;
        }
        if (matcher3.find()) {
            String src = matcher3.group(1);
            this.source = src;
            // The file name is the text after the last slash. With no slash, lastIndexOf gives -1,
            // so the whole source is kept; for example "a/b/c.jpg" gives "c.jpg".
            this.fileName = src != null ? src.substring(StringsKt.lastIndexOf(src, "/", StringsKt.getLastIndex(src), false) + 1) : null;
        }
    }

    public ImageTag() {
        this(63);
    }

    @Override
    public final void setSizeHint(Integer sizeHint) {
        this.sizeHint = sizeHint;
    }

    /**
     * The argument is ignored: sizeHint starts at 0, sizes at 0, and the strings at null.
     */
    public ImageTag(int i) {
        this(0, null, 0, 0, null, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Integer num = this.sizeHint;
        // A null size hint is written as a lone 0. Otherwise ConcatHelper.writeBoxed gets marker 1
        // and the value, so the two cases are written differently.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            ConcatHelper.writeBoxed(parcel, 1, num);
        }
        // The remaining fields follow in this fixed order, and the reading side must use the same
        // order.
        parcel.writeString(this.source);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.fileName);
        parcel.writeString(this.caption);
    }
}
