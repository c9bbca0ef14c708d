package unnamed;

import kotlin.text.StringsKt;

/**
 * Text tests and replacements for Kotlin callers that hold platform strings.
 */
public final class StringUtils4 {
    private StringUtils4() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Every occurrence of the old text replaced by the new one. */
    public static String replaceChars(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
