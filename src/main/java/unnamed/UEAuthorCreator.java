/*
 * Rebuilds a UEAuthor from a parcel by reading each field back in sequence and handing them all to
 * UEAuthor's constructor; newArray supplies the typed arrays the parcel framework asks for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;

import java.util.ArrayList;

/**
 * Parcel creator of UEAuthor. Reads the fields in the order UEAuthor.writeToParcel writes them:
 * eleven strings, then the tags (0 for none, else 1, the count and each Tag).
 */
public final class UEAuthorCreator implements Parcelable.Creator<UEAuthor> {
    public final int kind;

    public UEAuthorCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final UEAuthor createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        String image = parcel.readString();
        String position = parcel.readString();
        String localization = parcel.readString();
        String intro = parcel.readString();
        String text = parcel.readString();
        String lang = parcel.readString();
        String mail = parcel.readString();
        String twitter = parcel.readString();
        String linkedIn = parcel.readString();
        String instagram = parcel.readString();
        // Stays null when the presence flag is 0, so an author written without tags comes back
        // with null tags rather than an empty list.
        ArrayList tags = null;
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            tags = new ArrayList(size);
            // The loop has no body: each call gets the current index and returns the next one, and
            // the walk stops only when that value equals size exactly; with a size of 0 no call is
            // made.
            for (int i = 0; i != size; i = ParcelUtils2.readIntoList(Tag.CREATOR, parcel, tags, i, 1)) {
            }
        }
        return new UEAuthor(name, image, position, localization, intro, text, lang, mail, twitter, linkedIn, instagram, tags);
    }

    @Override
    public final UEAuthor[] newArray(int size) {
        return new UEAuthor[size];
    }
}
