/*
 * Holds an immutable list block made of a position, a countForDfp flag, a title, an element count
 * and a URL. Equality, hashing and toString cover all five fields, and writeToParcel flattens them
 * for Android's Parcelable mechanism.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UltimaHoraWidgetBlock.
 */
public final class UltimaHoraWidgetBlock extends ListEntry {
    /**
     * Android uses this creator to rebuild instances from a parcel; it is a
     * ParcelableDispatchCreator built with argument 3.
     */
    public static final Parcelable.Creator<UltimaHoraWidgetBlock> CREATOR = new ParcelableDispatchCreator(3);
    public final int position;
    public final boolean countForDfp;
    public final String title;
    public final int numElements;
    public final String url;

    public UltimaHoraWidgetBlock(int position, boolean countForDfp, String title, int numElements, String url) {
        // The position and flag go to ListEntry and are also kept in this class's own fields,
        // which getId and getEnabled return.
        super(position, countForDfp);
        this.position = position;
        this.countForDfp = countForDfp;
        this.title = title;
        this.numElements = numElements;
        this.url = url;
    }

    @Override
    public int getId() {
        return this.position;
    }

    @Override
    public boolean getEnabled() {
        return this.countForDfp;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UltimaHoraWidgetBlock)) {
            return false;
        }
        other = (UltimaHoraWidgetBlock) other;
        // Fields are compared in declaration order; title and url use StringUtils3.areEqual, and
        // the rest use ==.
        if (this.position != ((UltimaHoraWidgetBlock) other).position) {
            return false;
        }
        if (this.countForDfp != ((UltimaHoraWidgetBlock) other).countForDfp) {
            return false;
        }
        if (!StringUtils3.areEqual(this.title, ((UltimaHoraWidgetBlock) other).title)) {
            return false;
        }
        if (this.numElements != ((UltimaHoraWidgetBlock) other).numElements) {
            return false;
        }
        return StringUtils3.areEqual(this.url, ((UltimaHoraWidgetBlock) other).url);
    }

    @Override
    public int hashCode() {
        // The hash starts as the position's hash times 31 (position 2 gives 62). Helpers then fold
        // in countForDfp, title and numElements with factor 31, and the url's hash is added last.
        return this.url.hashCode() + LogUtils.hashAndMultiply(this.numElements, LogUtils.hashTimes(
                ParcelUtils2.hashBoolean(Integer.hashCode(this.position) * 31, 31, this.countForDfp),
                31,
                this.title
        ), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BloqueUltimaHoraWidget(position=");
        builder.append(this.position);
        builder.append(", contarParaDFP=");
        builder.append(this.countForDfp);
        builder.append(", title=");
        StringJoiner2.appendValues(builder, this.title, ", numElements=", this.numElements, ", url=");
        return LogUtils.appendTwo(builder, this.url, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        // The boolean is written as int 1 or 0, and the fields follow the order of the
        // constructor's parameters.
        dest.writeInt(this.countForDfp ? 1 : 0);
        dest.writeString(this.title);
        dest.writeInt(this.numElements);
        dest.writeString(this.url);
    }
}
