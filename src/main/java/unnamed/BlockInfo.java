package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A CMS block in a content list: a group of news items shown together (a section or a carousel).
 * Parsed from the feed's "blocks" (CronetSupportUtils.parseContentBlock: id from "name", layout
 * type from "type", block type from "b-type", the ids of its contents and its "extra"), built as a
 * section around its items (CmsParser.buildSection) or as a plain group of items
 * (CronetSupportUtils.flushGroup), and laid out by CronetSupportUtils.applyLayout.
 */
public class BlockInfo extends NewsItem {
    public static final Parcelable.Creator<BlockInfo> CREATOR = new TypedParcelCreator(26);

    public String blockId;
    public String layoutType;
    public String blockType;
    public String area;
    public String title;
    public String subtitle;
    public String link;
    public String buttonText;
    public String description;
    public ArrayList items;
    public Integer count;
    public BlockData blockData;
    public ArrayList<String> sourceIds;
    public BlockHeader header;
    /** The layout CronetSupportUtils.applyLayout picked for this block, or null. */
    public BlockLimit blockLimit;

    public BlockInfo(String blockId, String layoutType, String blockType, String area, String title, ArrayList items,
                     Integer count, BlockData blockData, ArrayList<String> sourceIds, BlockHeader header,
                     String subtitle, String link) {
        this.blockId = blockId;
        this.layoutType = layoutType;
        this.blockType = blockType;
        this.area = area;
        this.title = title;
        this.items = items;
        this.count = count;
        this.blockData = blockData;
        this.sourceIds = sourceIds;
        this.header = header;
        this.subtitle = subtitle;
        this.link = link;
    }

    /** A block parsed from the feed, before its items are known. */
    public BlockInfo(String layoutType, String blockId, String blockType, ArrayList<String> sourceIds, String title,
                     Integer count, BlockData blockData) {
        this(blockId, layoutType, blockType, null, title, null, count, blockData, sourceIds, null, null, null);
    }

    /** The section of block blockId around its items. */
    public BlockInfo(String blockId, ArrayList items) {
        this(blockId, null, null, null, null, items, null, null, null, null, null, null);
    }

    /** A plain group of consecutive items. */
    public BlockInfo(ArrayList items) {
        this(null, items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout TypedParcelCreator (case 26) reads back: five strings, the
     * items, the count, the block data, the content ids, the header and two more strings. Nullable
     * values are preceded by a presence int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blockId);
        dest.writeString(this.layoutType);
        dest.writeString(this.blockType);
        dest.writeString(this.area);
        dest.writeString(this.title);
        if (this.items == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.items.size());
            for (Object item : this.items) {
                dest.writeParcelable((Parcelable) item, flags);
            }
        }
        if (this.count == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.count);
        }
        if (this.blockData == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.blockData.writeToParcel(dest, flags);
        }
        dest.writeStringList(this.sourceIds);
        if (this.header == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.header.writeToParcel(dest, flags);
        }
        dest.writeString(this.subtitle);
        dest.writeString(this.link);
    }
}
