/*
 * Describes a shape's four corners and four edges, where each corner has a treatment and a size.
 * The static factories read a theme's shape attributes into a ShapeAppearanceBuilder. Each
 * corner's family and size fall back to the shared value, and then to a zero default. The with
 * methods copy every field into a builder through toBuilder, change it and build a new model,
 * leaving this one as it was. isRoundRect reports whether all corners are circular with one size
 * and all edges are plain EdgeTreatment.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeAppearanceModel implements DrawableShader {
    public static final PercentCornerSize HALF_RELATIVE_CORNER = new PercentCornerSize(0.5F);

    public CornerTreatment topLeftCornerTreatment;
    public CornerTreatment topRightCornerTreatment;
    public CornerTreatment bottomRightCornerTreatment;
    public CornerTreatment bottomLeftCornerTreatment;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /**
     * Defaults are circular treatments, zero-pixel sizes and plain edges on every side.
     */
    public ShapeAppearanceModel() {
        topLeftCornerTreatment = new CircularCornerEdge();
        topRightCornerTreatment = new CircularCornerEdge();
        bottomRightCornerTreatment = new CircularCornerEdge();
        bottomLeftCornerTreatment = new CircularCornerEdge();
        topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topLeftEdge = new EdgeTreatment(0);
        topRightEdge = new EdgeTreatment(0);
        bottomRightEdge = new EdgeTreatment(0);
        bottomLeftEdge = new EdgeTreatment(0);
    }

    /**
     * Themes context with chipStyle, applies the cornerSize overlay style over it when that id is
     * nonzero, and reads the shape attributes from the result.
     */
    public static ShapeAppearanceBuilder createFromContext(Context context, int chipStyle, int cornerSize) {
        CornerSize defaultCornerSize = new AbsoluteCornerSize(0.0F);
        Context chipThemedContext = new ContextThemeWrapper(context, chipStyle);
        if (cornerSize != 0) {
            // The true argument lets the overlay replace values already set by chipStyle.
            chipThemedContext.getTheme().applyStyle(cornerSize, true);
        }
        TypedArray a = chipThemedContext.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        return fromTypedArray(a, defaultCornerSize);
    }

    /**
     * Reads two style resource ids from the view's overlay attributes first, index 0 as the base
     * style and index 1 as the overlay. It then resolves them the same way createFromContext does.
     */
    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CornerSize defaultCornerSize = new AbsoluteCornerSize(0.0F);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
        int chipStyle = a.getResourceId(0, 0);
        int cornerSize = a.getResourceId(1, 0);
        // Recycled as soon as the two ids are read, since nothing else from this array is needed.
        a.recycle();
        Context chipThemedContext = new ContextThemeWrapper(context, chipStyle);
        if (cornerSize != 0) {
            chipThemedContext.getTheme().applyStyle(cornerSize, true);
        }
        TypedArray styledAttributes = chipThemedContext.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        return fromTypedArray(styledAttributes, defaultCornerSize);
    }

    /**
     * Index 0 is the shared corner family and index 5 the shared corner size. Indexes 1 to 4 and 6
     * to 9 override them per corner; for example, a size set only at index 5 applies to all four
     * corners. The array is recycled in finally, even on failure, so callers must not use it
     * afterwards.
     */
    public static ShapeAppearanceBuilder fromTypedArray(TypedArray styledAttributes, CornerSize defaultCornerSize) {
        try {
            int cornerFamily = styledAttributes.getInt(0, 0);
            int cornerFamilyTopLeft = styledAttributes.getInt(3, cornerFamily);
            int cornerFamilyTopRight = styledAttributes.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = styledAttributes.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = styledAttributes.getInt(1, cornerFamily);
            CornerSize cornerSize = readCornerSize(styledAttributes, 5, defaultCornerSize);
            CornerSize cornerSizeTopLeft = readCornerSize(styledAttributes, 8, cornerSize);
            CornerSize cornerSizeTopRight = readCornerSize(styledAttributes, 9, cornerSize);
            CornerSize cornerSizeBottomRight = readCornerSize(styledAttributes, 7, cornerSize);
            CornerSize cornerSizeBottomLeft = readCornerSize(styledAttributes, 6, cornerSize);
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
            builder.topLeftCornerSize = cornerSizeTopLeft;
            builder.topRightCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyTopRight);
            builder.topRightCornerSize = cornerSizeTopRight;
            builder.bottomRightCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            builder.bottomLeftCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
            return builder;
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * A dimension becomes an absolute pixel size; for example, 8dp at density 2 gives 16. A
     * fraction becomes a percent size, so 50% gives 0.5. An absent value or any other type returns
     * defaultValue.
     */
    public static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            } else if (value.type == TypedValue.TYPE_FRACTION) {
                return new PercentCornerSize(value.getFraction(1.0F, 1.0F));
            }
        }
        return defaultValue;
    }

    @Override
    public final ShapeAppearanceModel getIdentity() {
        return this;
    }

    /**
     * The matrix is ignored and the same instance is returned.
     */
    @Override
    public final ShapeAppearanceModel withTransformation(int[] matrix) {
        return this;
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(float margin) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.withCornerSize(margin);
        return builder.build();
    }

    /**
     * All four corners share the one radius object.
     */
    @Override
    public final ShapeAppearanceModel withUniformCornerSize(PercentCornerSize radius) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftCornerSize = radius;
        builder.topRightCornerSize = radius;
        builder.bottomRightCornerSize = radius;
        builder.bottomLeftCornerSize = radius;
        return builder.build();
    }

    @Override
    public final boolean isComplex() {
        return false;
    }

    /**
     * True only when all four edges are exactly EdgeTreatment and not a subclass, all four corner
     * sizes resolve to the same value for bounds, and all four treatments are CircularCornerEdge.
     */
    public final boolean isRoundRect(RectF bounds) {
        boolean hasEqualCornerSizes = true;
        boolean cornerTreatmentsAreRounded = bottomLeftEdge.getClass().equals(EdgeTreatment.class) && topRightEdge.getClass().equals(EdgeTreatment.class) && topLeftEdge.getClass().equals(EdgeTreatment.class) && bottomRightEdge.getClass().equals(EdgeTreatment.class);
        float cornerSize = topLeftCornerSize.getCornerSize(bounds);
        // Sizes are compared with exact float equality after each one resolves against bounds.
        if (topRightCornerSize.getCornerSize(bounds) != cornerSize || bottomLeftCornerSize.getCornerSize(bounds) != cornerSize || bottomRightCornerSize.getCornerSize(bounds) != cornerSize) {
            hasEqualCornerSizes = false;
        }
        boolean containsIncompatibleCornerTreatment = false;
        if (cornerTreatmentsAreRounded && hasEqualCornerSizes) {
            if (topRightCornerTreatment instanceof CircularCornerEdge &&
                    topLeftCornerTreatment instanceof CircularCornerEdge &&
                    bottomRightCornerTreatment instanceof CircularCornerEdge &&
                    bottomLeftCornerTreatment instanceof CircularCornerEdge) {
                containsIncompatibleCornerTreatment = true;
            }
        }
        return containsIncompatibleCornerTreatment;
    }

    /**
     * Copies references, not objects, so the builder shares its treatment and size instances with
     * this model.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCornerTreatment = this.topLeftCornerTreatment;
        shapeAppearanceBuilder.topRightCornerTreatment = this.topRightCornerTreatment;
        shapeAppearanceBuilder.bottomRightCornerTreatment = this.bottomRightCornerTreatment;
        shapeAppearanceBuilder.bottomLeftCornerTreatment = this.bottomLeftCornerTreatment;
        shapeAppearanceBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceBuilder.topLeftEdge = this.topLeftEdge;
        shapeAppearanceBuilder.topRightEdge = this.topRightEdge;
        shapeAppearanceBuilder.bottomRightEdge = this.bottomRightEdge;
        shapeAppearanceBuilder.bottomLeftEdge = this.bottomLeftEdge;
        return shapeAppearanceBuilder;
    }

    /**
     * Lists only the corner sizes, clockwise from top left.
     */
    @Override
    public final String toString() {
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }

    // Leaves every corner and edge unset.
    public ShapeAppearanceModel(int i) {}
}
