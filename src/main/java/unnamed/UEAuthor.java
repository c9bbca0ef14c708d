/*
 * Author record with eleven string fields and a tag list, passed between components as an Android
 * Parcelable. equals and hashCode cover the same twelve fields in the same order. writeToParcel
 * flattens them in a fixed order for CREATOR to read back.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UEAuthor implements Parcelable {

    public final List tags;
    public final String instagram;
    public final String linkedIn;
    public final String localization;
    public final String twitter;
    public final String text;
    public final String name;
    public final String position;
    public final String mail;
    public final String lang;
    public final String intro;
    public final String image;

    /**
     * Rebuilds instances from a Parcel, so it has to read values in the order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<UEAuthor> CREATOR = new UEAuthorCreator(18);

    public UEAuthor(
            String name,
            String image,
            String position,
            String localization,
            String intro,
            String text,
            String lang,
            String mail,
            String twitter,
            String linkedIn,
            String instagram,
            ArrayList tags
    ) {
        this.name = name;
        this.image = image;
        this.position = position;
        this.localization = localization;
        this.intro = intro;
        this.text = text;
        this.lang = lang;
        this.mail = mail;
        this.twitter = twitter;
        this.linkedIn = linkedIn;
        this.instagram = instagram;
        this.tags = tags;
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UEAuthor)) return false;
        UEAuthor author = (UEAuthor) other;

        // Each field, the tag list included, is compared with StringUtils3.equal, and the first
        // mismatch returns false.
        if (!StringUtils3.equal(name, author.name)) return false;
        if (!StringUtils3.equal(image, author.image)) return false;
        if (!StringUtils3.equal(position, author.position)) return false;
        if (!StringUtils3.equal(localization, author.localization)) return false;
        if (!StringUtils3.equal(intro, author.intro)) return false;
        if (!StringUtils3.equal(text, author.text)) return false;
        if (!StringUtils3.equal(lang, author.lang)) return false;
        if (!StringUtils3.equal(mail, author.mail)) return false;
        if (!StringUtils3.equal(twitter, author.twitter)) return false;
        if (!StringUtils3.equal(linkedIn, author.linkedIn)) return false;
        if (!StringUtils3.equal(instagram, author.instagram)) return false;
        if (!StringUtils3.equal(tags, author.tags)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based hash over the fields that equals compares, in the same order. A null field
        // adds 0, so an author with every field null hashes to 0; overflow simply wraps.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (localization != null ? localization.hashCode() : 0);
        result = 31 * result + (intro != null ? intro.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (mail != null ? mail.hashCode() : 0);
        result = 31 * result + (twitter != null ? twitter.hashCode() : 0);
        result = 31 * result + (linkedIn != null ? linkedIn.hashCode() : 0);
        result = 31 * result + (instagram != null ? instagram.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        // The output includes every field, among them the mail address and the full text.
        return "UEAuthor(" + "name=" + name + ", image=" + image + ", position=" + position + ", localization=" + localization + ", intro=" + intro + ", text=" + text + ", lang=" + lang + ", mail=" + mail + ", twitter=" + twitter + ", linkedIn=" + linkedIn + ", instagram=" + instagram + ", tags=" + tags + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The eleven strings go out first in a fixed order; writeString accepts null, so absent
        // values are kept.
        out.writeString(this.name);
        out.writeString(this.image);
        out.writeString(this.position);
        out.writeString(this.localization);
        out.writeString(this.intro);
        out.writeString(this.text);
        out.writeString(this.lang);
        out.writeString(this.mail);
        out.writeString(this.twitter);
        out.writeString(this.linkedIn);
        out.writeString(this.instagram);
        List tags = this.tags;
        // A null tag list is written as a single 0 int and nothing else.
        if (tags == null) {
            out.writeInt(0);
        } else {
            // Otherwise the helper gets the parcel, the list and 1, and returns an iterator whose
            // items are then written. Each item must be a Tag, since the cast below throws
            // ClassCastException on anything else.
            Iterator iterator = ParcelUtils2.writeListAndIterate(out, tags, 1);

            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                // Each tag writes itself inline with the same flags, so a reader must parse the
                // tags back in list order.
                tag.writeToParcel(out, flags);
            }
        }

    }
}
