package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text element of a content block: one paragraph (or headline, list line ...) of HTML text, with
 * the optional index every ContentElement carries (here called priority, as the live-match parsers
 * read it).
 *
 * Parcel layout: priority as a presence int (0 = null) and the value, then the text.
 */
public class IntegerStringHolder extends ContentElement {
    public static final Parcelable.Creator<IntegerStringHolder> CREATOR = new Parcelable.Creator<IntegerStringHolder>() {
        @Override
        public IntegerStringHolder createFromParcel(Parcel in) {
            Integer priority = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            return new IntegerStringHolder(priority, in.readString());
        }

        @Override
        public IntegerStringHolder[] newArray(int size) {
            return new IntegerStringHolder[size];
        }
    };

    public Integer priority;
    /** The element's HTML text. */
    public String text;

    public IntegerStringHolder(Integer priority, String text) {
        super(priority);
        this.priority = priority;
        this.text = text;
    }

    public IntegerStringHolder(String text) {
        this(null, text);
    }

    /** Empty holder; the caller sets text afterwards. */
    public IntegerStringHolder() {
        this(null, null);
    }

    @Override
    public void setPriority(Integer priority) {
        super.setPriority(priority);
        this.priority = priority;
    }

    @Override
    public String toString() {
        return text != null ? text : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (priority == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(priority.intValue());
        }
        dest.writeString(text);
    }
}
