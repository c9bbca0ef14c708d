/*
 * Value type that pairs an int mode with an animated flag and has two named constants. Equality
 * and hashing use both fields, and toString names only the two constants.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int mode;
    public final boolean animated;

    public TextMotion(int mode, boolean animated) {
        this.mode = mode;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TextMotion) {
            TextMotion motion = (TextMotion) other;
            if (this.mode == motion.mode && this.animated == motion.animated) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mode times 31 plus the boolean hash: STATIC gives 2*31 + 1237 = 1299, and ANIMATED gives
        // 31 + 1231 = 1262.
        return Boolean.hashCode(this.animated) + (Integer.hashCode(this.mode) * 31);
    }

    @Override
    public final String toString() {
        // Any other combination, such as mode 1 with animated false, prints "Invalid".
        return this.equals(TextMotion.STATIC) ? "TextMotion.Static" : (this.equals(TextMotion.ANIMATED) ? "TextMotion.Animated" : "Invalid");
    }
}
