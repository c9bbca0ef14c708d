/*
 * Adds a straight line to a point given in local coordinates: the path is moved into that space by
 * the inverse matrix, extended, then moved back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathSegment extends PathOperation {
    public float pointX;
    public float pointY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}
