/*
 * Immutable value object for a blog entry, holding eight string fields and a display flag, made
 * Parcelable so it can be passed in a Bundle or Intent. writeToParcel writes the fields in
 * declaration order, and the CREATOR must read them back in that same order. equals and hashCode
 * cover all nine fields, so two instances with equal field values behave as the same map key.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BlogItem implements Parcelable {

    public final String id;
    public final String name;
    public final String author;
    public final String section;
    public final String url;
    public final String image;
    public final String desc;
    public final String rss;
    public final boolean showInModule;

    public BlogItem(String id, String name, String author, String section, String url, String image, String desc, String rss, boolean showInModule) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.section = section;
        this.url = url;
        this.image = image;
        this.desc = desc;
        this.rss = rss;
        this.showInModule = showInModule;
    }

    /**
     * Rebuilds instances from a Parcel; it must consume eight strings followed by one int,
     * matching writeToParcel.
     */
    public static final Creator<BlogItem> CREATOR = new ParcelCreator(0);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.author);
        dest.writeString(this.section);
        dest.writeString(this.url);
        dest.writeString(this.image);
        dest.writeString(this.desc);
        dest.writeString(this.rss);
        // The boolean is written as an int, 1 for true and 0 for false, so the reader has to turn
        // that int back into the flag.
        dest.writeInt(this.showInModule ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlogItem)) return false;

        BlogItem that = (BlogItem) other;

        // Strings are compared field by field through StringUtils3.areEqual, returning false at
        // the first difference.
        if (!StringUtils3.areEqual(this.id, that.id)) return false;
        if (!StringUtils3.areEqual(this.name, that.name)) return false;
        if (!StringUtils3.areEqual(this.author, that.author)) return false;
        if (!StringUtils3.areEqual(this.section, that.section)) return false;
        if (!StringUtils3.areEqual(this.url, that.url)) return false;
        if (!StringUtils3.areEqual(this.image, that.image)) return false;
        if (!StringUtils3.areEqual(this.desc, that.desc)) return false;
        if (!StringUtils3.areEqual(this.rss, that.rss)) return false;
        return this.showInModule == that.showInModule;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with multiplier 31, using 0 for a null string. An
        // instance whose strings are all null and whose flag is false hashes to
        // Boolean.hashCode(false), which is 1237.
        int result = 0;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (author == null ? 0 : author.hashCode());
        result = 31 * result + (section == null ? 0 : section.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (image == null ? 0 : image.hashCode());
        result = 31 * result + (desc == null ? 0 : desc.hashCode());
        result = 31 * result + (rss == null ? 0 : rss.hashCode());
        result = 31 * result + Boolean.hashCode(showInModule);
        return result;
    }

    @Override
    public String toString() {
        return "BlogItem(id=" + id + ", name=" + name + ", author=" + author +
               ", section=" + section + ", url=" + url + ", image=" + image +
               ", desc=" + desc + ", rss=" + rss + ", showInModule=" + showInModule + ")";
    }
}
