package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * Base of the cells of a detail's list (article body elements, ratings, headers ...), so a cell of
 * the app is also a CMS cell. It holds no data of its own: each kind adds its fields and writes
 * them to the parcel itself.
 *
 * Parcel layout (read by TypedParcelCreator case 23): empty.
 */
public class ListItem extends CMSCell implements Parcelable {
    public static final Parcelable.Creator<ListItem> CREATOR = new TypedParcelCreator(23);

    public ListItem() {
    }

    /**
     * Reads what writeToParcel writes, which for the base is nothing.
     */
    public ListItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
