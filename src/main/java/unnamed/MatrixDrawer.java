/*
 * Abstract drawer: subclasses render onto a Canvas from a transform, shadow painter and alpha
 * value.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public final Matrix matrix = new Matrix();
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public abstract void draw(Matrix matrix, ShadowPainter shadowPainter, int alpha, Canvas canvas);
}
