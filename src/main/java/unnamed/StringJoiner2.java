package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.Regex;

/**
 * String building helpers shared under one shrunk name: joining parts, appending to builders,
 * splitting by a regular expression and copying property maps.
 */
public final class StringJoiner2 {

    private StringJoiner2() {
    }

    /**
     * first followed by second.
     */
    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * A builder holding the three parts, for callers that go on appending.
     */
    public static StringBuilder join(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The five parts one after another.
     */
    public static String join(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    /**
     * The text of every part, one after another (null parts as "null").
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A builder holding the three parts.
     */
    public static StringBuilder builderOf(Object first, Object second, Object third) {
        return join(first, second, third);
    }

    /**
     * url followed by the query parameter text.
     */
    public static String appendParam(String url, String param) {
        return url + param;
    }

    /**
     * Appends the parts to builder and returns the whole content.
     */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Same as appendAll.
     */
    public static String finish(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    /**
     * Appends the parts to builder and returns the builder.
     */
    public static StringBuilder appendValues(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Same as appendValues.
     */
    public static StringBuilder appendStringAndInt(StringBuilder builder, Object... parts) {
        return appendValues(builder, parts);
    }

    /**
     * The parts of input around the matches of the regular expression; a limit of 0 keeps every
     * part, trailing empty ones included (as Kotlin's Regex.split).
     */
    public static List<String> split(int limit, String regex, String input) {
        return new Regex(regex).split(input, limit);
    }

    /**
     * Same as split.
     */
    public static List<String> splitToList(int limit, String regex, String input) {
        return split(limit, regex, input);
    }

    /**
     * text without its last count characters, e.g. a trailing separator.
     */
    public static String stripSeparator(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    /**
     * A capacity estimate: size plus extra plus the length of text.
     */
    public static int estimateCapacity(int size, int extra, String text) {
        return size + extra + text.length();
    }

    /**
     * An unmodifiable copy of the property map.
     */
    public static Map copyOf(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /**
     * Same as copyOf.
     */
    public static Map immutableCopy(Map properties) {
        return copyOf(properties);
    }
}
