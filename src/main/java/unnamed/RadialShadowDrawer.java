/*
 * Draws a radial-gradient shadow for the arc held in ArcShape, using the paints, path and colors
 * of a ShadowPainter. For a non-negative sweep it builds the arc's wedge path, grows the oval by
 * the shadow size, and clips the wedge out so only the band outside it is shaded. A negative sweep
 * reverses the color order and draws without the wedge or clip.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends MatrixDrawer {
    public final ArcShape state;

    public RadialShadowDrawer(ArcShape arcShape) {
        this.state = arcShape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter hacState, int i, Canvas canvas) {
        boolean z;
        RectF rectF = ArcShape.RECT;
        ArcShape arcShape = this.state;
        float f3 = arcShape.startAngle;
        float f4 = arcShape.sweepAngle;
        float f5 = arcShape.left;
        float f6 = arcShape.top;
        RectF rectF2 = new RectF(f5, f6, arcShape.right, arcShape.bottom);
        Paint paint = hacState.arcPaint;
        // z marks a negative sweep angle.
        if (f4 < 0.0f) {
            z = true;
        } else {
            z = false;
        }
        Path path = hacState.path;
        // gradientColors and gradientPositions are static arrays filled in place before each
        // shader is built.
        int[] iArr = ShadowPainter.gradientColors;
        if (z) {
            iArr[0] = 0;
            iArr[1] = hacState.endColor;
            iArr[2] = hacState.middleColor;
            iArr[3] = hacState.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF2.centerX(), rectF2.centerY());
            path.arcTo(rectF2, f3, f4);
            path.close();
            float f7 = (float) (-i);
            // An inset of -i grows the rect by i on every side.
            rectF2.inset(f7, f7);
            iArr[0] = 0;
            iArr[1] = hacState.startColor;
            iArr[2] = hacState.middleColor;
            iArr[3] = hacState.endColor;
        }
        float width = rectF2.width() / 2.0f;
        // Returning on zero or negative width avoids dividing by it in the stop calculation.
        if (width <= 0.0f) {
            return;
        }
        // f8 is the radius fraction where the shadow begins; for example radius 50 and i 10 give
        // stops 0.8 and 0.9.
        float f8 = 1.0f - (((float) i) / width);
        float[] fArr = ShadowPainter.gradientPositions;
        fArr[1] = f8;
        fArr[2] = ((1.0f - f8) / 2.0f) + f8;
        paint.setShader(new RadialGradient(rectF2.centerX(), rectF2.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient to the rect's oval.
        canvas.scale(1.0f, rectF2.height() / rectF2.width());
        if (!z) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, hacState.pathPaint);
        }
        canvas.drawArc(rectF2, f3, f4, true, paint);
        canvas.restore();
    }
}
