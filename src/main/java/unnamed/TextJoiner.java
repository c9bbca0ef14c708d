package unnamed;

/**
 * Joins texts: every part in String.valueOf form, null as "null".
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends the parts to builder and returns the text.
     */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * text between prefix and suffix, for example an HTML paragraph.
     */
    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
