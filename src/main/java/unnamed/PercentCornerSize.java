/*
 * A corner size that scales with the shape's bounds: the shorter side of the rectangle times a
 * fraction.
 */
package unnamed;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override  // unnamed.CornerSize
    public final float getCornerSize(RectF rectF) {
        // For a 200 by 100 rectangle and a fraction of 0.25, the shorter side 100 gives a corner
        // of 25.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PercentCornerSize) && this.percent == ((PercentCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The fraction is shown as a whole percent truncated toward zero, so 0.255 prints as 25%.
        return StringBuilderHelper.appendAndToString((int) (this.percent * 100.0f), "%", sb);
    }
}
