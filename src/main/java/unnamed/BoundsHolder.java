/*
 * Wraps a rounded rectangle as a value source whose create returns its plain rectangle edges. A
 * pooled CanvasHolder sized to the bounds is obtained only when AppUtils.isUniform rejects the
 * rectangle; otherwise handle is null.
 */
package unnamed;

import androidx.compose.ui.graphics.CanvasHolder;

public final class BoundsHolder extends ValueSource {
    public final CanvasHolder handle;
    public final RoundedRectangle bounds;

    public BoundsHolder(RoundedRectangle outlineBounds) {
        this.bounds = outlineBounds;
        if (AppUtils.isUniform(outlineBounds)) {
            this.handle = null;
        } else {
            CanvasHolder canvasHolderObtain = CanvasHolderPool.obtain();
            CanvasHolder.setBounds(canvasHolderObtain, outlineBounds);
            this.handle = canvasHolderObtain;
        }
    }

    @Override // unnamed.ValueSource
    public final RectBounds create() {
        return new RectBounds(this.bounds.rectLeft, this.bounds.rectTop, this.bounds.rectRight, this.bounds.rectBottom);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and the hash use only the rectangle, so two holders are equal whether or not
        // either owns a handle.
        return this == other || ((other instanceof BoundsHolder) && this.bounds.equals(((BoundsHolder) other).bounds));
    }

    @Override
    public final int hashCode() {
        return this.bounds.hashCode();
    }
}
