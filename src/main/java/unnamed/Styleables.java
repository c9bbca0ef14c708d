package unnamed;

import com.gi.elmundo.main.R;

/**
 * The attribute sets ShapeAppearanceModel reads: the corner families and sizes of a shape
 * appearance style (cornerFamily, cornerFamilyBottomLeft, -BottomRight, -TopLeft, -TopRight,
 * cornerSize, cornerSizeBottomLeft, -BottomRight, -TopLeft, -TopRight, in that index order), and a
 * view's shapeAppearance / shapeAppearanceOverlay style references (indices 0 and 1).
 */
public final class Styleables {
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    public static final int[] SHAPE_APPEARANCE_OVERLAY = R.styleable.MaterialShape;

    private Styleables() {
    }
}
