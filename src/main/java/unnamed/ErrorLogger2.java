package unnamed;

import android.content.SharedPreferences;

import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;

/**
 * Helpers of code whose enums are kept as ints (0 stands for null, any other value for the
 * constant of ordinal value - 1), plus small preference, map and error-log helpers.
 */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    /** Ordinal of an enum kept as an int; 0 (null) fails as dereferencing null would. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinal(int value) {
        return ordinalOf(value);
    }

    public static int toIndex(int value) {
        return ordinalOf(value);
    }

    public static int resolveIndex(int value) {
        return ordinalOf(value);
    }

    public static int kindOf(int value) {
        return ordinalOf(value);
    }

    public static int oneofIndex(int value) {
        return ordinalOf(value);
    }

    public static int methodIndex(int value) {
        return ordinalOf(value);
    }

    public static int fillModeIndex(int value) {
        return ordinalOf(value);
    }

    public static int select(int value) {
        return ordinalOf(value);
    }

    /** Hash code of an enum kept as an int: its ordinal. */
    public static int classify(int value) {
        return ordinalOf(value);
    }

    public static int hashOf(int value) {
        return ordinalOf(value);
    }

    public static int typeHash(int value) {
        return ordinalOf(value);
    }

    public static int hashInt(int value) {
        return ordinalOf(value);
    }

    public static boolean sameKind(int first, int second) {
        return first == second;
    }

    public static boolean sameType(int first, int second) {
        return first == second;
    }

    public static boolean sameCode(int first, int second) {
        return first == second;
    }

    public static boolean equalsType(int first, int second) {
        return first == second;
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putFlag(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }

    public static HashMap<String, String> hashMapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>(4);
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        return hashMapOf(key1, value1, key2, value2);
    }

    /** Logs the message followed by the exception's message under the tag. */
    public static void logError(Exception cause, StringBuilder message, String tag, Exception exception) {
        message.append(cause.getMessage());
        Logger.e(tag, message.toString(), exception);
    }

    public static void logWithMessage(Exception cause, StringBuilder message, String tag, Exception exception) {
        logError(cause, message, tag, exception);
    }

    public static String joinMessage(String message, StringBuilder details) {
        return message + ((CharSequence) details);
    }

    public static String formatMessage(String message, StringBuilder details) {
        return joinMessage(message, details);
    }

    public static Object ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Ends a generated toString: appends the last value and the closing char, returns the text.
     */
    public static String appendAndClose(StringBuilder builder, float value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendFloat(StringBuilder builder, float value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendAndFinish(StringBuilder builder, long value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** The message text: prefix followed by the details (e.g. the missing properties of a builder). */
    public static String concat(String prefix, StringBuilder details) {
        return prefix + details;
    }
}
