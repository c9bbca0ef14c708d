/*
 * Collects small static helpers that callers use for string building, hash mixing, capacity growth
 * and ready-made exceptions. Many methods under different names compute the same result, and
 * several only forward to a shared body (appendAll, appendIndexedKey, combineFloat, combineHash,
 * errorFor), so a change to a shared body reaches every forwarding name. No state is kept; the
 * methods that take a StringBuilder change the caller's builder in place.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.Iterator;
import java.util.List;

/**
 * Shared pieces of generated toString, hashCode and error-message code: a number between
 * fixed texts, builders filled part by part, and hash steps of the form (hash(x) + h) * m.
 */
public final class StringBuilderHelper {
    /**
     * Private so the class is used only through its static members.
     */
    private StringBuilderHelper() {
    }

    // prefix + number

    public static String concat(int number, String prefix) {
        // String concatenation puts the prefix first, so concat(3, "id") gives "id3"; a null
        // prefix becomes the text "null", giving "null3".
        return prefix + number;
    }

    public static String concatNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }

    public static String prefixInt(int number, String prefix) {
        return prefix + number;
    }

    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    public static String keyWithIndex(int number, String prefix) {
        return prefix + number;
    }

    public static String format(int number, String prefix) {
        return prefix + number;
    }

    public static String joinNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String withValue(int number, String prefix) {
        return prefix + number;
    }

    public static String appendIndex(int number, String prefix) {
        return prefix + number;
    }

    // before + number + after

    public static String concat(int number, String before, String after) {
        // For example, concat(5, "index ", " out of range") gives "index 5 out of range"; a null
        // before or after is rendered as "null".
        return before + number + after;
    }

    /**
     * Takes a long so that values beyond the int range, such as 4294967296, print in full.
     */
    public static String concat(long number, String before, String after) {
        return before + number + after;
    }

    public static String indexMessage(int number, String before, String after) {
        return before + number + after;
    }

    public static String format(int number, String before, String after) {
        return before + number + after;
    }

    public static String withValueBetween(int number, String before, String after) {
        return before + number + after;
    }

    public static String formatLimit(int number, String before, String after) {
        return before + number + after;
    }

    public static String formatRange(int number, String before, String after) {
        return before + number + after;
    }

    public static String formatMessage(int number, String before, String after) {
        return before + number + after;
    }

    public static String enclose(int number, String before, String after) {
        return before + number + after;
    }

    public static String surrounded(int number, String before, String after) {
        return before + number + after;
    }

    public static String wrapCount(int number, String before, String after) {
        return before + number + after;
    }

    public static String withInt(int number, String before, String after) {
        return before + number + after;
    }

    public static String buildMessage(int number, String before, String after) {
        return before + number + after;
    }

    public static String buildIndexedKey(int number, String before, String after) {
        return before + number + after;
    }

    // plain texts

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending; first seeds the
     * builder and must be non-null, while second may be null and is appended as "null".
     */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * before seeds the builder and must be non-null; after may be null and is then appended as
     * "null".
     */
    public static StringBuilder newBuilder(long number, String before, String after) {
        return new StringBuilder(before).append(number).append(after);
    }

    /**
     * Parts are appended in parameter order with the number fourth, so ("a", "b", "c", 7, "d")
     * builds "abc7d".
     */
    public static StringBuilder concat(String a, String b, String c, int number, String d) {
        return new StringBuilder(a).append(b).append(c).append(number).append(d);
    }

    // builders the caller already holds

    public static String concat(StringBuilder builder, String a, String b, String c) {
        // Appends onto the caller's builder, so the builder keeps the added text after the call,
        // and the returned String holds everything the builder contained.
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendParts(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendToString(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Forwards to appendAll; appendParts is overloaded for three or four strings.
     */
    public static String appendParts(StringBuilder builder, String a, String b, String c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static String appendStrings(StringBuilder builder, String a, String b, String c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static String appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static String append(StringBuilder builder, String a, String b, String c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static void appendLong(StringBuilder builder, String before, long number, String after) {
        builder.append(before).append(number).append(after);
    }

    /**
     * The number comes first here: a builder holding "key" with (2, "_x") returns "key2_x".
     */
    public static String appendIndexedKey(int number, String suffix, StringBuilder builder) {
        return builder.append(number).append(suffix).toString();
    }

    public static String appendAndBuild(int number, String suffix, StringBuilder builder) {
        return appendIndexedKey(number, suffix, builder);
    }

    public static String appendAndToString(int number, String suffix, StringBuilder builder) {
        return appendIndexedKey(number, suffix, builder);
    }

    public static String finishWithInt(int number, String suffix, StringBuilder builder) {
        return appendIndexedKey(number, suffix, builder);
    }

    /**
     * The order is first, middle, second, suffix, so (3, 4, "x", "px") on an empty builder gives
     * "3x4px".
     */
    public static String appendIntPair(int first, int second, String middle, String suffix, StringBuilder builder) {
        return builder.append(first).append(middle).append(second).append(suffix).toString();
    }

    // hash steps: (hash(value) + hash) * multiplier, overflow wraps

    public static int combineFloat(float value, int hash, int multiplier) {
        // Float.hashCode uses the float's bits, so 0.0f and -0.0f hash differently. With value
        // 0.0f, hash 5 and multiplier 31 the result is (0 + 5) * 31 = 155, and products past the
        // int range wrap silently.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return combineFloat(value, hash, multiplier);
    }

    public static int hashCombine(float value, int hash, int multiplier) {
        return combineFloat(value, hash, multiplier);
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return combineFloat(value, hash, multiplier);
    }

    public static int combineHash(List<?> value, int hash, int multiplier) {
        // Uses the list's own hashCode, so element order matters and value must be non-null.
        return (value.hashCode() + hash) * multiplier;
    }

    public static int combineList(List<?> value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashList(List<?> value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashElements(List<?> value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int combineHash(int hash, long value, int multiplier) {
        // The hash comes before the long here; Long.hashCode XORs the upper and lower 32 bits, so
        // value 1L with hash 2 and multiplier 31 gives (2 + 1) * 31 = 93.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, long value, int multiplier) {
        return combineHash(hash, value, multiplier);
    }

    public static int hashLong(int hash, long value, int multiplier) {
        return combineHash(hash, value, multiplier);
    }

    /** Grown capacity: size * mul / div + add, at least min. */
    public static int newCapacity(int size, int mul, int div, int add, int min) {
        // For size 20, mul 3, div 2, add 1 and min 16 the result is 60 / 2 + 1 = 31, while size 0
        // gives 1, which is raised to 16. size * mul is int arithmetic and wraps on overflow
        // before the division, and div 0 throws ArithmeticException.
        return Math.max((size * mul) / div + add, min);
    }

    // failures the callers throw

    public static ClassCastException castException(Object value) {
        // The message is the value's runtime class name, or "null" when value is null.
        return new ClassCastException(value == null ? "null" : value.getClass().getName());
    }

    public static IllegalArgumentException createException(Object value) {
        // The value is turned into text by concatenation, so a null value gives "No adapter can
        // write null".
        return new IllegalArgumentException("No adapter can write " + value);
    }

    public static IllegalArgumentException newDuplicateKey(Object key) {
        return new IllegalArgumentException("duplicate key: " + key);
    }

    public static IllegalStateException errorFor(Iterator<?> iterator) {
        // Calls next(), so it consumes the entry it reports and throws NoSuchElementException when
        // none is left; call it only when hasNext() is true.
        return new IllegalStateException("Unexpected entry: " + iterator.next());
    }

    public static IllegalStateException unexpectedEntry(Iterator<?> iterator) {
        return errorFor(iterator);
    }

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return errorFor(iterator);
    }

    /** State of this process, as the activity manager reports it. */
    public static ActivityManager.RunningAppProcessInfo currentProcessInfo() {
        // getMyMemoryState fills the passed object in place, which is why a fresh instance is
        // created first; its fields then describe the calling process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info;
    }
}
