/*
 * Parcelable list entry for an HTML widget: its origin identifier, mobile and tablet URLs in light
 * and dark variants, and a height per device. All fields are final and set once. writeToParcel
 * writes them in constructor order and Creator reads them back in that order, so the two must
 * change together. equals and hashCode cover all nine fields, and getId and getEnabled expose
 * position and countForDfp.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class HtmlWidget extends ListEntry {

    public static final Parcelable.Creator<HtmlWidget> CREATOR = new Creator();

    /**
     * This copy, not the one in ListEntry, is what equals, hashCode, toString and writeToParcel
     * use.
     */
    public final int position;
    public final boolean countForDfp;
    public final String identifierOrigin;
    public final String urlMobile;
    public final String urlTablet;
    public final String urlMobileDark;
    public final String urlTabletDark;
    public final int heightMobile;
    public final int heightTablet;

    public HtmlWidget(int position, boolean contarParaDFP, String identifierOrigen, String urlMobile, String urlTablet, String urlMobileDark, String urlTabletDark, int heightMobile, int heightTablet) {
        // position and the flag go to ListEntry and are also kept here. getId and getEnabled
        // read these local copies.
        super(position, contarParaDFP);

        this.position = position;
        this.countForDfp = contarParaDFP;
        this.identifierOrigin = identifierOrigen;
        this.urlMobile = urlMobile;
        this.urlTablet = urlTablet;
        this.urlMobileDark = urlMobileDark;
        this.urlTabletDark = urlTabletDark;
        this.heightMobile = heightMobile;
        this.heightTablet = heightTablet;
    }

    @Override
    public final int getId() {
        return position;
    }

    @Override
    public final boolean getEnabled() {
        return countForDfp;
    }

    @Override
    public final int describeContents() {
        // 0 because the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof suffices here since HtmlWidget is final, so no subclass can match.
        if (!(other instanceof HtmlWidget)) {
            return false;
        }

        HtmlWidget o = (HtmlWidget) other;

        if (position != o.position) {
            return false;
        }

        if (countForDfp != o.countForDfp) {
            return false;
        }

        // Each string field goes through StringUtils3.areEqual instead of a direct equals call on
        // possibly null values.
        if (!StringUtils3.areEqual(identifierOrigin, o.identifierOrigin)) {
            return false;
        }

        if (!StringUtils3.areEqual(urlMobile, o.urlMobile)) {
            return false;
        }

        if (!StringUtils3.areEqual(urlTablet, o.urlTablet)) {
            return false;
        }

        if (!StringUtils3.areEqual(urlMobileDark, o.urlMobileDark)) {
            return false;
        }

        if (!StringUtils3.areEqual(urlTabletDark, o.urlTabletDark)) {
            return false;
        }

        if (heightMobile != o.heightMobile) {
            return false;
        }

        if (heightTablet != o.heightTablet) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result;

        // Integer's hash is the value itself, so the chain starts from position; the rest follow
        // in the same field order as equals, each step using multiplier 31.
        result = Integer.valueOf(position).hashCode();

        // hashBoolean receives the running result already multiplied by 31.
        result = ParcelUtils2.hashBoolean(result * 31, 31, countForDfp);

        result = LogUtils.hashTimes(result, 31, identifierOrigin);

        result = LogUtils.hashTimes(result, 31, urlMobile);

        result = LogUtils.hashTimes(result, 31, urlTablet);

        result = LogUtils.hashTimes(result, 31, urlMobileDark);

        result = LogUtils.hashTimes(result, 31, urlTabletDark);

        result = LogUtils.hashAndMultiply(heightMobile, result, 31);

        // heightTablet's hash is its own value, added to the result of hashAndMultiply with no
        // final multiply.
        result = Integer.valueOf(heightTablet).hashCode() + result;

        return result;
    }

    @Override
    public final String toString() {
        String p = "";

        StringBuilder sb = new StringBuilder("HtmlWidget(position=");
        sb.append(position);
        // The labels keep the constructor's parameter names contarParaDFP and identifierOrigen
        // rather than the field names.
        sb.append(", contarParaDFP=");
        sb.append(countForDfp);
        sb.append(", identifierOrigen=");
        StringBuilderHelper.appendStrings(sb, identifierOrigin, ", urlMobile=", urlMobile, ", urlTablet=");
        StringBuilderHelper.appendStrings(sb, urlTablet, ", urlMobileDark=", urlMobileDark, ", urlTabletDark=");
        StringJoiner2.appendStringAndInt(sb, urlTabletDark, ", heightMobile=", heightMobile, ", heightTablet=");
        // The initial empty string is replaced by the finished text returned here.
        p = StringBuilderHelper.finishWithInt(heightTablet, ")", sb);
        return p;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.position);
        // The boolean goes out as the int 1 or 0.
        out.writeInt(this.countForDfp ? 1 : 0);
        // Parcel.writeString accepts null, so null URLs survive the round trip as null.
        out.writeString(this.identifierOrigin);
        out.writeString(this.urlMobile);
        out.writeString(this.urlTablet);
        out.writeString(this.urlMobileDark);
        out.writeString(this.urlTabletDark);
        out.writeInt(this.heightMobile);
        out.writeInt(this.heightTablet);
    }

    /**
     * Reads the fields in writeToParcel's (constructor) order; the flag is 1 for true.
     */
    static final class Creator implements Parcelable.Creator<HtmlWidget> {
        @Override
        public final HtmlWidget createFromParcel(Parcel in) {
            int position = in.readInt();
            boolean countForDfp = in.readInt() != 0;
            String identifierOrigin = in.readString();
            String urlMobile = in.readString();
            String urlTablet = in.readString();
            String urlMobileDark = in.readString();
            String urlTabletDark = in.readString();
            int heightMobile = in.readInt();
            int heightTablet = in.readInt();
            return new HtmlWidget(position, countForDfp, identifierOrigin, urlMobile, urlTablet, urlMobileDark, urlTabletDark, heightMobile, heightTablet);
        }

        @Override
        public final HtmlWidget[] newArray(int size) {
            // The returned array holds size null slots.
            return new HtmlWidget[size];
        }
    }
}
