/*
 * Maps points with a matrix built from the view's transform to its root via
 * transformMatrixToGlobal, then climbs the parent chain to the topmost View and shifts the matrix
 * by that root's window location minus its screen location. The points and matrix then go to
 * BeltaraUtils.convertMatrixTo4x4. The matrix and int array are reused fields, so overlapping
 * calls on one instance would overwrite each other.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewPointMapper implements ViewTransformer {
    public final Matrix matrix = new Matrix();
    public final int[] intArray = new int[2];

    @Override
    public void transformPoints(View view, float[] points) {
        final Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent viewParent = view.getParent();
        while (viewParent instanceof View) {
            view = (View) viewParent;
            viewParent = view.getParent();
        }
        int[] intArray = this.intArray;
        view.getLocationOnScreen(intArray);
        int rootX = intArray[0];
        int rootY = intArray[1];
        view.getLocationInWindow(intArray);
        final float deltaX = intArray[0] - rootX;
        final float deltaY = intArray[1] - rootY;
        matrix.postTranslate(deltaX, deltaY);
        BeltaraUtils.convertMatrixTo4x4(points, matrix);
    }
}
