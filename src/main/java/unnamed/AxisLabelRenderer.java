/*
 * Draws text labels along an axis. For each index from start to end in steps of config.step, it
 * maps the index to a pixel x through the transformer and skips positions outside the viewport. It
 * then draws the label for that index at that x and the given y offset, shifted by a pivot
 * fraction of the label's measured size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class AxisLabelRenderer extends AxisRendererBase {
    public AxisConfig axisConfig;

    public AxisLabelRenderer(Viewport viewport, ActiveResources resources) {
        super(viewport, resources);
    }

    public final void drawLabels(Canvas canvas, float offset, PointF pivot) {
        AxisConfig config = this.axisConfig;
        // getClass makes a null axisConfig fail here with a NullPointerException, before any
        // drawing happens.
        config.getClass();

        float[] points = {0, 0};
        for (int i = this.start; i <= this.end; i += config.step) {

            // The loop index is used both as the data x value and as the key into config.labels.
            points[0] = i;
            transformer.transformPoints(points);
            Viewport viewport = (Viewport) this.viewport;
            if (viewport.bounds.left <= points[0] && viewport.contains(points[0])) {

                String label = (String) config.labels.get(i);
                float cellPosition = points[0];

                PaddingHelper paddingHelper = config.labelFormatter;
                paddingHelper.getClass();
                DisplayMetrics metrics = PaintCache.metrics;

                int labelLength = label.length();
                Rect textBounds = PaintCache.textBounds;
                Paint paint = this.paint;
                paint.getTextBounds(label, 0, labelLength, textBounds);

                float textHeight = textBounds.height();

                // Subtracting the bounds' left edge puts the glyph's visible left edge exactly at
                // the cell position, and offsetY lowers the baseline by the text height so the
                // label's top sits near the offset.
                float offsetX = -textBounds.left;
                float offsetY = textHeight;

                Paint.Align align = paint.getTextAlign();
                // The alignment is forced to LEFT for the offset maths and restored after drawing,
                // so the shared paint keeps its caller's setting.
                paint.setTextAlign(Paint.Align.LEFT);

                if (pivot.x != 0 || pivot.y != 0) {
                    float renderWidth = textBounds.width();
                    // For example, pivot (0.5, 1) with a 40 px wide, 12 px high label moves it 20
                    // px left and 12 px up, centring it horizontally above the point.
                    offsetX -= renderWidth * pivot.x;
                    offsetY -= textHeight * pivot.y;
                }

                canvas.drawText(label, offsetX + cellPosition, offsetY + offset, paint);

                paint.setTextAlign(align);
            }
        }
    }
}
