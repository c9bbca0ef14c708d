/*
 * Draw group that forwards each draw call to its child drawers in list order, passing the same
 * painter, int argument and canvas to each.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChildDrawGroup extends MatrixDrawer {
    
    public final ArrayList<MatrixDrawer> children;
    public final Matrix matrix2;

    /**
     * The list and matrix are stored by reference without copying, so later changes the caller
     * makes to either show up in the next draw.
     */
    public ChildDrawGroup(ArrayList<MatrixDrawer> arrayList, Matrix matrix) {
        super();
        this.children = arrayList;
        this.matrix2 = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
        // Children are drawn with this group's own matrix, not the one passed in
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((MatrixDrawer) it.next()).draw(this.matrix2, shadowPainter, i, canvas);
        }
    }
}
