/*
 * Holds a string key, a two-argument merge function and an announce-on-focus flag; the shorter
 * constructors chain into the two-argument one and default the function to
 * ComparisonFunction.FIRST_NON_NULL.
 */
package unnamed;

public final class AccessibilityKey {
    public boolean announceOnFocus;
    public final kotlin.jvm.functions.Function2 mode;

    public final String key;

    public AccessibilityKey(String key, kotlin.jvm.functions.Function2 mode) {
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String str) {
        this(str, ComparisonFunction.FIRST_NON_NULL);
    }

    /**
     * The int argument is never read; choosing this overload is what sets the flag to true.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.announceOnFocus = true;
    }

    public AccessibilityKey(String str, boolean announceOnFocus, kotlin.jvm.functions.Function2 mode) {
        this(str, mode);
        this.announceOnFocus = announceOnFocus;
    }
}
