/*
 * Immutable pixel width and height, checked positive when built and compared, hashed and printed
 * by value, so equal sizes can serve as map keys.
 */
package unnamed;

/**
 * A size in pixels (width x height), as a SizeResolver supplies it; a value class.
 */
public final class PixelSize {
    public final int width;
    public final int height;

    public PixelSize(int width, int height) {
        // Zero counts as invalid too, so every instance has both sides of at least 1.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("width and height must be > 0.");
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelSize)) {
            return false;
        }
        PixelSize size = (PixelSize) other;
        return this.width == size.width && this.height == size.height;
    }

    @Override
    public final int hashCode() {
        // For a 2 x 3 size this gives 2*31+3 = 65.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "PixelSize(width=" + this.width + ", height=" + this.height + ')';
    }
}
