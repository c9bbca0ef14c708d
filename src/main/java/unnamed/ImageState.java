package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The view-port state the ActiveResources transformer role reads (a chart's view-port handler):
 * the content bounds, the view height, and the touch matrix (pan/zoom) that points pass through
 * between the value matrix and the offset matrix. Only the members ActiveResources uses.
 */
public final class ImageState {
    /** Content area inside the view (left/top/right/bottom in pixels). */
    public final RectF bounds = new RectF();
    /** Height of the whole view in pixels. */
    public float offsetY = 0f;
    /** Touch matrix (pan and zoom); identity until the user zooms or drags. */
    public final Matrix matrix = new Matrix();
}
