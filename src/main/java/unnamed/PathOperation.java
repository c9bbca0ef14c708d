package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a shape outline (a line or an arc), added to a path in the outline's own
 * coordinates. matrix is scratch space for the inverse of the transform.
 */
public abstract class PathOperation {
    public final Matrix matrix = new Matrix();

    public abstract void applyToPath(Matrix transform, Path path);
}
