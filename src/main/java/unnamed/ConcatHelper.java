package unnamed;

import android.os.Parcel;

/**
 * Small string-building and parcel helpers shared by many classes. Each joins its parts in the
 * order the callers read them: a prefix, then the value, then any closing character.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    // prefix followed by the value, e.g. concat("Cannot allocate ", clazz).
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    // prefix, value, then the closing character: concat(';', "L", "a/B") gives "La/B;".
    public static String concat(char suffix, String prefix, String value) {
        return prefix + value + suffix;
    }

    // Appends prefix and then the number to the given builder and returns its text.
    public static String concat(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    // Same form as concat(char, String, String): wrap(')', "Name(value=", v) gives "Name(value=v)".
    public static String wrap(char suffix, String prefix, Object value) {
        return prefix + value + suffix;
    }

    // wrapIdentifier('`', "`", "id") gives "`id`"; wrapIdentifier('`', ".", "id") gives ".id`".
    public static String wrapIdentifier(char suffix, String prefix, String value) {
        return prefix + value + suffix;
    }

    // join(3, "at index ", builder) appends "at index 3" and returns the builder's text.
    public static String join(int index, String prefix, StringBuilder builder) {
        return concat(index, prefix, builder);
    }

    // A builder that already holds first and then second, so callers can keep appending.
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder concatToBuilder(String prefix, String value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder;
    }

    // Appends value and then suffix to builder and returns the builder's text.
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Appends label1, first, label2, second to builder, in that order.
    public static void appendTwoValues(int first, int second, String label1, String label2, StringBuilder builder) {
        builder.append(label1);
        builder.append(first);
        builder.append(label2);
        builder.append(second);
    }

    /**
     * Name of a scale stored as a number (1 FILL, 2 FIT); 0 stands for no scale and prints as
     * "null".
     */
    public static String formatScale(int scale) {
        switch (scale) {
            case 1:
                return "FILL";
            case 2:
                return "FIT";
            default:
                return "null";
        }
    }

    /**
     * The status is kept as a number where 0 stands for null, so 0 fails like a null check on the
     * named parameter.
     */
    public static void requireStatus(int code, String name) {
        if (code == 0) {
            throw new NullPointerException(name);
        }
    }

    // A present number: the marker (1) and then the value, the form the readers expect.
    public static void writeFlaggedInt(Parcel parcel, int marker, int value) {
        ParcelWriter.writeMarkedInt(parcel, marker, value);
    }

    public static void writeBoxed(Parcel parcel, int marker, int value) {
        ParcelWriter.writeMarkedInt(parcel, marker, value);
    }
}
