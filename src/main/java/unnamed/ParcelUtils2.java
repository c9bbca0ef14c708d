package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Iterator;
import java.util.List;

/**
 * Bundles of string pairs for monitor messages, and the boolean step of generated hash codes:
 * (hash + Boolean.hashCode(flag)) * multiplier.
 */
public final class ParcelUtils2 {
    private ParcelUtils2() {
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static int hashBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static int combineBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    /**
     * One step of a generated hash code: (hash + the value's hash code, 0 for null) * multiplier.
     */
    public static int hashCombine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * Same as hashCombine.
     */
    public static int addHash(Object value, int hash, int multiplier) {
        return hashCombine(value, hash, multiplier);
    }

    /**
     * Writes the presence flag and the list size, and returns the iterator over the items the
     * caller writes next.
     */
    public static Iterator writeListHeader(Parcel dest, List list, int flag) {
        dest.writeInt(flag);
        dest.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Same as writeListHeader.
     */
    public static Iterator writeListAndIterate(Parcel dest, List list, int flag) {
        return writeListHeader(dest, list, flag);
    }

    /**
     * Same as writeListHeader.
     */
    public static Iterator beginList(Parcel dest, List list, int flag) {
        return writeListHeader(dest, list, flag);
    }

    /**
     * Reads one element written with writeToParcel through creator, adds it to list and returns
     * the next index (index + step).
     */
    @SuppressWarnings("unchecked")
    public static int readIntoList(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        list.add(creator.createFromParcel(source));
        return index + step;
    }

    /**
     * Same as readIntoList.
     */
    public static int readListItem(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        return readIntoList(creator, source, list, index, step);
    }

    /**
     * Same as readIntoList.
     */
    public static int readItemInto(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        return readIntoList(creator, source, list, index, step);
    }

    /**
     * Same as readIntoList.
     */
    public static int readInto(Parcelable.Creator<?> creator, Parcel source, List list, int index, int step) {
        return readIntoList(creator, source, list, index, step);
    }

    /**
     * The element offset positions from the end: 1 gives the last one.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Same as getFromEnd.
     */
    public static Object getAt(List list, int offset) {
        return getFromEnd(list, offset);
    }

    /**
     * prefix followed by the value's text, e.g. (x, ":") gives ":x".
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * first, the separator and second, e.g. ('/', "a", "b") gives "a/b".
     */
    public static String join(char separator, String first, String second) {
        return first + separator + second;
    }

    /**
     * Name of a cache policy kept as its ordinal plus one (0 stands for no policy).
     */
    public static String formatPolicy(int policy) {
        return ParcelListHelper.cachePolicyName(policy);
    }
    /**
     * Appends the flag and the closing character and returns the whole builder content, the end
     * of a generated toString.
     */
    public static String appendTail(StringBuilder builder, boolean flag, char closing) {
        builder.append(flag);
        builder.append(closing);
        return builder.toString();
    }

    /**
     * Same as appendTail.
     */
    public static String appendField(StringBuilder builder, boolean flag, char closing) {
        return appendTail(builder, flag, closing);
    }

    /**
     * Same as appendTail.
     */
    public static String appendBoolean(StringBuilder builder, boolean flag, char closing) {
        return appendTail(builder, flag, closing);
    }

    /**
     * Same as appendTail.
     */
    public static String appendAndClose(StringBuilder builder, boolean flag, char closing) {
        return appendTail(builder, flag, closing);
    }

    /**
     * Appends the message of error to builder and returns the whole content.
     */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }

    /**
     * prefix followed by the value's text.
     */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * prefix, the character and suffix, e.g. ('x', "Char ", " is bad") gives "Char x is bad".
     */
    public static String surroundChar(char c, String prefix, String suffix) {
        return prefix + c + suffix;
    }

    /**
     * Fragment arguments holding one string.
     */
    public static Bundle newArgs(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
