/*
 * Immutable pair of a ShaderBrush and an alpha, exposed through the MediaSample getters.
 * getThumbnail returns the brush, getScore returns the alpha, and getColor returns
 * ColorValues.DEFAULT whatever the brush.
 */
package unnamed;

import androidx.compose.ui.graphics.ShaderBrush;

public final class BrushStyle implements MediaSample {
    public final ShaderBrush brush;
    public final float alpha;

    public BrushStyle(final ShaderBrush brush, final float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final ComparatorFactory getThumbnail() {
        return this.brush;
    }

    @Override
    public final float getScore() {
        return this.alpha;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BrushStyle) {
            final BrushStyle brushStyle = (BrushStyle) o;
            // The brush is compared by reference. Float.compare treats NaN as equal to itself and
            // treats 0.0f and -0.0f as different, which matches Float.hashCode in hashCode.
            return this.brush == brushStyle.brush && Float.compare(this.alpha, brushStyle.alpha) == 0;
        }
        return false;
    }

    @Override
    public final long getColor() {
        int marker = ColorValues.MARKER;
        return ColorValues.DEFAULT;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + this.brush.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.brush);
        sb.append(", alpha=");
        return ErrorLogger2.appendAndClose(sb, this.alpha, ')');
    }
}
