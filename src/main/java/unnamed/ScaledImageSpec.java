/*
 * Immutable description of an image with a non-empty name, two Format3 values and a width and
 * height of which at least one is 0, compared and hashed by all five values.
 */
package unnamed;

import android.text.TextUtils;

public final class ScaledImageSpec {
    public final String name;
    public final Format3 primary;
    public final Format3 secondary;
    public final int width;
    public final int height;
    public ScaledImageSpec(final String name, final Format3 primary, final Format3 secondary, final int width, final int height) {
        // The check passes only when width or height is zero, so a spec never fixes both.
        com.google.android.exoplayer2.util.Assertions.checkArgument(width == 0 || height == 0);
        if (TextUtils.isEmpty(name)) {
            Log2.fail();
            throw null;
        }
        this.name = name;
        // getClass throws NullPointerException on null, so primary and secondary are both
        // required.
        primary.getClass();
        this.primary = primary;
        secondary.getClass();
        this.secondary = secondary;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Exact class match rather than instanceof, so an object of any other class never
            // equals a spec.
            if (ScaledImageSpec.class == o.getClass()) {
                final ScaledImageSpec scaledImageSpec = (ScaledImageSpec)o;
                return this.width == scaledImageSpec.width && this.height == scaledImageSpec.height && this.name.equals(scaledImageSpec.name) && this.primary.equals(scaledImageSpec.primary) && this.secondary.equals(scaledImageSpec.secondary);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width and height are folded in first, then name through LogUtils.hashTimes, then the two
        // formats.
        int hash = LogUtils.hashTimes(((this.width + 527) * 31 + this.height) * 31, 31, this.name);
        int i = (this.primary.hashCode() + hash) * 31;
        return this.secondary.hashCode() + i;
    }
}
