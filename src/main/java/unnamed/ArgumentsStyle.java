/*
 * Three argument styles, each with forced and spaced flags; constants built from an int take
 * spaced from the low bit and are never forced.
 */
package unnamed;

public enum ArgumentsStyle {
    NO_ARGUMENTS(3),
    UNLESS_EMPTY(2),
    ALWAYS_PARENTHESIZED(true, true);
    
    public final boolean forced;
    public final boolean spaced;

    // An odd flag value selects the unspaced form.
    ArgumentsStyle(int flags) {
        this((flags & 1) == 0, false);
    }

    /**
     * Takes spaced first, although the fields are declared with forced first.
     */
    ArgumentsStyle(boolean spaced, boolean forced) {
        this.spaced = spaced;
        this.forced = forced;
    }
}
