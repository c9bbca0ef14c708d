/*
 * Pinch-zoom handler for a TouchImageView. Each scale step multiplies the view's currentScale by
 * the gesture factor and clamps it to the range minScale to maxScale. It then applies the matching
 * factor to the view's matrix and calls fixTranslation.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.ue.projects.framework.uegraphs.views.TouchImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final TouchImageView view;
    
    public ZoomScaleListener(final TouchImageView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        // When the scale is clamped, the factor is recomputed so that the matrix lands exactly on
        // the limit. For example, currentScale 2, factor 1.5 and maxScale 2.5 give scale 2.5 and
        // factor 1.25.
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        final TouchImageView view = this.view;
        final float currentScale = view.currentScale;
        float newScale = currentScale * scaleFactor;
        view.currentScale = newScale;
        float limit = view.maxScale;
        if (newScale > limit) {
            view.currentScale = limit;
            scaleFactor = limit / currentScale;
            newScale = limit;
        }
        else {
            limit = view.minScale;
            if (newScale < limit) {
                view.currentScale = limit;
                scaleFactor = limit / currentScale;
                newScale = limit;
            }
        }
        final float scaledWidth = view.contentWidth * newScale;
        final int viewWidth = view.viewWidth;
        // Scale around the gesture focus only while the content is larger than the view on both axes.
        if (!(scaledWidth <= viewWidth) && !(view.contentHeight * newScale <= view.viewHeight)) {
            view.matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        }
        else {
            // viewWidth is an int, so the pivot is found by integer division; a width of 101
            // scales around x 50.
            view.matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, view.viewHeight / 2);
        }
        view.fixTranslation();
        return true;
    }
    
    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the detector go on to deliver onScale for this gesture.
        return true;
    }
}
