/*
 * Stores one front-page list widget and lets it travel in a Parcel. writeToParcel writes the eight
 * construction values and then the nine header strings. CREATOR reads them back in that same
 * order, so a new field must be written and read at the same position in both. The header fields
 * are not final because they are set after the widget is built. ListEntry receives position and
 * countForDfp, which getId and getEnabled also report.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A configurable list widget of a front page ("flex_widgets" entries of MiscUtils.parseMenuItem):
 * position, whether it counts as an item for ad slots, the json url it loads, rows, cell design,
 * text/background colours of the cells and the request params mapping; the header fields (icon,
 * title, colours, the menu ids and link it opens) are filled from "header_info" after construction.
 */
public final class FlexWidget extends ListEntry {
    public static final Parcelable.Creator<FlexWidget> CREATOR = new Parcelable.Creator<FlexWidget>() {
        @Override
        public FlexWidget createFromParcel(Parcel in) {
            // Each read must follow writeToParcel's order exactly, because one shifted read would
            // put every later value in the wrong field.
            int position = in.readInt();
            // The flag travels as an int, and any nonzero value reads back as true.
            boolean countForDfp = in.readInt() != 0;
            String url = in.readString();
            int rows = in.readInt();
            String cellDesign = in.readString();
            String textColor = in.readString();
            String bgColor = in.readString();
            // The params map is read back as a HashMap using this class's loader.
            HashMap params = in.readHashMap(FlexWidget.class.getClassLoader());
            // Java evaluates arguments left to right, so the nine inline readString calls fill
            // icon, title, titleColor, titleBg, idNavParent, idNav, link, linkText and linkColor
            // in the order they were written.
            return new FlexWidget(position, countForDfp, url, rows, cellDesign, textColor, bgColor, params,
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public FlexWidget[] newArray(int size) {
            return new FlexWidget[size];
        }
    };

    public final int position;
    public final boolean countForDfp;
    public final String url;
    public final int rows;
    public final String cellDesign;
    public final String textColor;
    public final String bgColor;
    public final Map<String, String> params;
    /**
     * These fields are left mutable so the "header_info" step can set them after construction, and
     * they are still written to the parcel.
     */
    public String icon;
    public String title;
    public String titleColor;
    public String titleBg;
    public String idNavParent;
    public String idNav;
    public String link;
    public String linkText;
    public String linkColor;

    public FlexWidget(int position, boolean countForDfp, String url, int rows, String cellDesign, String textColor,
                      String bgColor, Map<String, String> params, String icon, String title, String titleColor,
                      String titleBg, String idNavParent, String idNav, String link, String linkText, String linkColor) {
        super(position, countForDfp);
        this.position = position;
        this.countForDfp = countForDfp;
        this.url = url;
        this.rows = rows;
        this.cellDesign = cellDesign;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.params = params;
        this.icon = icon;
        this.title = title;
        this.titleColor = titleColor;
        this.titleBg = titleBg;
        this.idNavParent = idNavParent;
        this.idNav = idNav;
        this.link = link;
        this.linkText = linkText;
        this.linkColor = linkColor;
    }

    @Override
    public int getId() {
        // The id is the widget's position, so two widgets at the same position share an id.
        return this.position;
    }

    @Override
    public boolean getEnabled() {
        return this.countForDfp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        // Written as 1 or 0 to match the int that CREATOR reads.
        dest.writeInt(this.countForDfp ? 1 : 0);
        dest.writeString(this.url);
        dest.writeInt(this.rows);
        dest.writeString(this.cellDesign);
        dest.writeString(this.textColor);
        dest.writeString(this.bgColor);
        dest.writeMap(this.params);
        // The header strings follow in the same order as the constructor's trailing parameters.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeString(this.titleBg);
        dest.writeString(this.idNavParent);
        dest.writeString(this.idNav);
        dest.writeString(this.link);
        dest.writeString(this.linkText);
        dest.writeString(this.linkColor);
    }
}
