/*
 * Builds CornerSizes with all four corners equal: DEFAULT uses a fixed size of 50, while of(size)
 * shares one RelativeCornerSize, a fraction of the shape's bounds, across every corner.
 */
package unnamed;

import com.google.android.material.shape.RelativeCornerSize;

public abstract class ShapeCorners {
    public static final CornerSizes DEFAULT;

    static {
        FixedCornerSize value = new FixedCornerSize(50.0f);
        DEFAULT = new CornerSizes(value, value, value, value);
    }

    public static final CornerSizes of(float size) {
        RelativeCornerSize value = new RelativeCornerSize(size);
        return new CornerSizes(value, value, value, value);
    }
}
