package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;

/**
 * An ASCII string stored one byte per char, used for HTTP header names and values; text caches
 * the String form. Also small text helpers: char search, content comparison and trimming over any
 * CharSequence, emptiness checks, joining parts into one string, and whether the device is online.
 */
public class StringUtils implements CharSequence, Comparable<CharSequence> {
    private final byte[] value;
    /**
     * The String form, built on first use by toString.
     */
    public String text;

    /**
     * An empty string; subclasses that use only the helpers start from it.
     */
    protected StringUtils() {
        this.value = new byte[0];
    }

    /**
     * Keeps the low byte of each char, so only ASCII (and ISO-8859-1) text survives unchanged.
     */
    public StringUtils(CharSequence chars) {
        this.value = new byte[chars.length()];
        for (int i = 0; i < this.value.length; i++) {
            this.value[i] = (byte) chars.charAt(i);
        }
    }

    @Override
    public int length() {
        return this.value.length;
    }

    @Override
    public char charAt(int index) {
        return (char) (this.value[index] & 0xFF);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new StringUtils(this.toString().substring(start, end));
    }

    @Override
    public String toString() {
        String cached = this.text;
        if (cached == null) {
            cached = new String(this.value, java.nio.charset.StandardCharsets.ISO_8859_1);
            this.text = cached;
        }
        return cached;
    }

    @Override
    public int compareTo(CharSequence other) {
        int length = Math.min(this.length(), other.length());
        for (int i = 0; i < length; i++) {
            int diff = this.charAt(i) - other.charAt(i);
            if (diff != 0) {
                return diff;
            }
        }
        return this.length() - other.length();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringUtils && java.util.Arrays.equals(this.value, ((StringUtils) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(this.value);
    }

    /**
     * Index of the first c in value at or after start, or -1.
     */
    public static int indexOf(CharSequence value, char c, int start) {
        if (value instanceof String) {
            return ((String) value).indexOf(c, start);
        }
        int length = value.length();
        for (int i = Math.max(start, 0); i < length; i++) {
            if (value.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when both hold the same chars, whatever their CharSequence types; null equals only null.
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * value without leading and trailing chars up to a space; value itself when there are none.
     */
    public static CharSequence trim(CharSequence value) {
        int start = 0;
        int end = value.length() - 1;
        while (start <= end && value.charAt(start) <= ' ') {
            start++;
        }
        while (end >= start && value.charAt(end) <= ' ') {
            end--;
        }
        if (start == 0 && end == value.length() - 1) {
            return value;
        }
        return value.subSequence(start, end + 1);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The parts one after another, each as String.valueOf gives it (null as "null").
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends the parts to builder and returns the whole text.
     */
    public static String finish(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * value formatted with format in the default locale, for example "%,.2f".
     */
    public static String formatNumber(String format, Object value) {
        return String.format(format, value);
    }

    /**
     * Whether a network connection is available; false for a null context.
     */
    public static boolean isConnected(Context context) {
        return ConnectionUtils.Companion.isNetworkAvailable(context);
    }
}
