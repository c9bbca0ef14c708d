/*
 * Appends an elliptical arc to a Path that is held in transformed coordinates. The arc's bounds
 * are fixed at construction, while its start and sweep angles can be changed between calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathOperation {
   public static final RectF RECT = new RectF();
   public float startAngle;
   public float sweepAngle;
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public ArcShape(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      Matrix inverse = this.matrix;
      // The inverse transform is written into the inherited matrix, and the path is mapped back
      // into untransformed space. The arc is added there, and the final step maps the path forward
      // again.
      transform.invert(inverse);
      path.transform(inverse);
      float right = this.right;
      float bottom = this.bottom;
      // A single static RectF is reused as scratch space for every call, so no rectangle is
      // allocated per call.
      RectF rect = RECT;
      rect.set(this.left, this.top, right, bottom);
      // forceMoveTo is false, so a straight line joins the path's current point to the start of
      // the arc.
      path.arcTo(rect, this.startAngle, this.sweepAngle, false);
      path.transform(transform);
   }
}
