package unnamed;

/**
 * Helpers that build log and toString texts: each appends its parts in order (String.valueOf
 * form, null as "null") and either returns the builder to go on appending or the finished text.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * A new builder holding the parts.
     */
    public static StringBuilder of(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder start(Object... parts) {
        return of(parts);
    }

    /**
     * Appends the parts to builder and returns the text.
     */
    public static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishWithInt(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object key, String separator, Object value) {
        return builder.append(key).append(separator).append(value).toString();
    }

    /**
     * Appends prefix, first, separator and second to builder.
     */
    public static void appendPair(Object first, Object second, String prefix, String separator, StringBuilder builder) {
        builder.append(prefix).append(first).append(separator).append(second);
    }

    public static String concat3Builder(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
