package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/**
 * Small helpers shared by hand-written Parcelable readers, layout code and toString builders.
 */
public final class ParcelListReader {

    private ParcelListReader() {
    }

    /**
     * Reads one Parcelable written with writeParcelable (loaded through owner's class loader),
     * adds it to list and returns the next index (index + step). Callers loop until the index
     * reaches the stored size.
     */
    @SuppressWarnings("unchecked")
    public static int readParcelableInto(Class<?> owner, Parcel parcel, List list, int index, int step) {
        list.add(parcel.readParcelable(owner.getClassLoader()));
        return index + step;
    }

    /**
     * Reads one element written with writeToParcel (no class name before it) through creator,
     * adds it to list and returns the next index (index + step).
     */
    @SuppressWarnings("unchecked")
    public static int readInto(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /**
     * Appends text and then the closing character, and returns the whole builder content.
     */
    public static String appendStringAndChar(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    /**
     * Inflates with the context of the given view; parent and attachToRoot go to LayoutInflater
     * unchanged.
     */
    public static View inflateLayout(ViewGroup layout, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(layout.getContext()).inflate(layoutId, parent, attachToRoot);
    }
}
