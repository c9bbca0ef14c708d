package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Paints and colours for drawing the shadow of a shape outline: the shadow fades from startColor
 * (alpha 0x44) through middleColor (0x14) to endColor (transparent). The gradient arrays are
 * shared scratch, rewritten by each drawer before use.
 */
public final class ShadowPainter {
    public static final int[] gradientColors = new int[4];
    public static final float[] gradientPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint shadowPaint = new Paint();
    public final Paint arcPaint;
    public final Paint pathPaint = new Paint();
    public final Path path = new Path();
    public int startColor;
    public int middleColor;
    public int endColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int color) {
        setShadowColor(color);
        this.pathPaint.setColor(Color.TRANSPARENT);
        this.arcPaint = new Paint(Paint.DITHER_FLAG);
        this.arcPaint.setStyle(Paint.Style.FILL);
    }

    public void setShadowColor(int color) {
        this.startColor = ColorUtils.setAlphaComponent(color, 0x44);
        this.middleColor = ColorUtils.setAlphaComponent(color, 0x14);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
