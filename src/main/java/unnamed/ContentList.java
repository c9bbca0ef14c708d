package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A parsed list of news (a section front, a feed, the saved news): the items in order plus what
 * the list screens read about the list itself (title, section, analytics key). It plays for
 * NewsItem the role the framework's CMSList plays for CMSItem.
 */
public class ContentList implements Parcelable {
    public static final Parcelable.Creator<ContentList> CREATOR = new Parcelable.Creator<ContentList>() {
        @Override
        public ContentList createFromParcel(Parcel in) {
            return new ContentList(in);
        }

        @Override
        public ContentList[] newArray(int size) {
            return new ContentList[size];
        }
    };

    /**
     * The news in list order; callers add, remove and clear through it directly.
     */
    public ArrayList<NewsItem> items = new ArrayList<>();
    public String title;
    public String name;
    public String sectionId;
    /**
     * Key under which the list's screen is tracked.
     */
    public String cacheKey;
    /**
     * Item shown above the list, if any; while it is null the first item is the list's first.
     */
    public NewsItem header;
    /**
     * Author of the page when the list is an author's page, otherwise null.
     */
    public UEAuthor author;

    public ContentList() {
    }

    /**
     * Reads what writeToParcel writes, in the same order.
     */
    protected ContentList(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.sectionId = in.readString();
        this.cacheKey = in.readString();
        this.header = in.readParcelable(NewsItem.class.getClassLoader());
        in.readList(this.items, NewsItem.class.getClassLoader());
        this.author = in.readParcelable(UEAuthor.class.getClassLoader());
    }

    public final NewsItem get(int position) {
        return this.items.get(position);
    }

    public final int size() {
        return this.items.size();
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final boolean add(NewsItem item) {
        return this.items.add(item);
    }

    /**
     * Whether an item with this id is already in the list; a null id matches items without id.
     */
    public final boolean containsId(String id) {
        for (NewsItem item : this.items) {
            if (item != null && TextUtils.equals(item.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.sectionId);
        dest.writeString(this.cacheKey);
        dest.writeParcelable(this.header, flags);
        dest.writeList(this.items);
        dest.writeParcelable(this.author, flags);
    }
}
