package unnamed;

/**
 * Builds message and toString texts from parts (String.valueOf form, null as "null").
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * prefix + value + suffix.
     */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends the last value and the closing text to builder and returns the whole text.
     */
    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
