package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for hand-written Parcelable code (list headers and readers), for hashCode chains and for
 * a few list and cache-policy look-ups.
 */
public final class ParcelListHelper {

    private ParcelListHelper() {
    }

    /**
     * Writes the presence flag and the list size, and returns the iterator over the items the
     * caller writes next. The reader checks the flag, reads the size and then that many items.
     */
    public static Iterator beginList(Parcel dest, List list, int flag) {
        dest.writeInt(flag);
        dest.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Same as beginList.
     */
    public static Iterator writeHeader(Parcel dest, List list, int flag) {
        return beginList(dest, list, flag);
    }

    /**
     * Reads one element written with writeToParcel through creator, adds it to list and returns
     * the next index (index + step).
     */
    @SuppressWarnings("unchecked")
    public static int readInto(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        list.add(creator.createFromParcel(source));
        return index + step;
    }

    /**
     * Same as readInto.
     */
    public static int readTypedItem(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        return readInto(creator, source, list, index, step);
    }

    /**
     * One hashCode step: adds the boolean's hash (1231 for true, 1237 for false) to result and
     * multiplies by factor.
     */
    public static int mixBoolean(int result, int factor, boolean value) {
        return (Boolean.hashCode(value) + result) * factor;
    }

    /**
     * Same as mixBoolean.
     */
    public static int booleanHashAndMultiply(int result, int factor, boolean value) {
        return mixBoolean(result, factor, value);
    }

    /**
     * The element offset positions from the end: 1 gives the last one. The list must hold at
     * least offset elements.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Same as getFromEnd.
     */
    public static Object elementAt(List list, int offset) {
        return getFromEnd(list, offset);
    }

    /**
     * Name of a cache policy kept as its ordinal plus one (0 stands for no policy): ENABLED,
     * READ_ONLY, WRITE_ONLY or DISABLED.
     */
    public static String cachePolicyName(int policy) {
        switch (policy) {
            case 1:
                return "ENABLED";
            case 2:
                return "READ_ONLY";
            case 3:
                return "WRITE_ONLY";
            case 4:
                return "DISABLED";
            default:
                return "null";
        }
    }
}
