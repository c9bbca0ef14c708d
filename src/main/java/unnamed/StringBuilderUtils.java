package unnamed;

/**
 * Small StringBuilder helpers used by the toString methods.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** A builder already holding prefix, value and separator, in that order. */
    public static StringBuilder create(String prefix, String value, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
