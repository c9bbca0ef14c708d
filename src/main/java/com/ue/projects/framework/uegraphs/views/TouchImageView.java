package com.ue.projects.framework.uegraphs.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.MapTouchListener;
import unnamed.ZoomScaleListener;

/**
 * ImageView drawn only through its own Matrix. contentWidth and contentHeight hold the fitted
 * image size at scale 1, so the drawn size is content * currentScale.
 */
public class TouchImageView extends ImageView {

    // Sizes (pixels) of the image scaled to fit current window size
    public float contentWidth, contentHeight;

    // Size (pixels) of the window that is the drawing area
    public int viewWidth, viewHeight;

    // Last measured height, used to detect a new layout
    public int lastMeasuredHeight;

    // Last measured width, used to detect a new layout
    private int lastMeasuredWidth;

    // These are for scaling.
    public final float minScale = 1.0f;

    public final float maxScale = 3.0f;

    public float currentScale = 1.0f;


    // The matrix containing the image data to be drawn and the position where it will be drawn
    // inside the view.
    public final Matrix matrix;

    // Matrix values used by some methods
    public final float[] matrixValues;

    public TouchImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        super.setClickable(true);

        new ScaleGestureDetector(context, new ZoomScaleListener(this));

        // Other attributes
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // We only use Matrix in this Control
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Fix a single Translation Coordinate so the image doesn't
     * get 'cut' on some section when scaled
     *
     * Note: the same code is used for both Y and X
     *
     * @param trans Current translation value
     * @param viewSize view size (width or height)
     * @param contentSize image size on current view size (width or Height depending on trans
     * @return The correct translation coordinates for the image to fit exactly the view
     */
    public static float getFixTranslation(float trans, float viewSize, float contentSize) {
        // Returns the delta to add, not the new translation. Example: view 100, content 150, trans
        // -60 gives minTrans -50, returns 10, so the translation becomes -50.
        float minTrans, maxTrans;

        // Image fit
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;

            //image is cutted
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        // Content that fits stays inside [0, view - content]; larger content stays inside [view -
        // content, 0], so no empty gap shows at an edge.
        if(trans < minTrans)
            return -trans + minTrans;

        else if(trans > maxTrans )
            return -trans + maxTrans;

        // No Changes needed
        else
            return 0;
    }


    /**
     * Fix the Transalation coordinates so the image fit the view in the best way
     */
    public final void fixTranslation() {

        // Just get Translation and scale values from matrix
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        // Get fixed translation
        float fixTransX = getFixTranslation(transX, viewWidth, contentWidth * currentScale);
        // The content size is multiplied by currentScale because the fields hold the fitted size
        // at scale 1.
        float fixTransY = getFixTranslation(transY, viewHeight, contentHeight * currentScale);

        // Translate if needed
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get Measured sizes
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //
        // If the view dimensions are different fromm last time, re layout image
        //
        if (lastMeasuredWidth == viewWidth && lastMeasuredHeight == viewHeight
                || viewWidth == 0 || viewHeight == 0) {
            // A zero size means there is nothing to fit yet; the scale ratio below would be 0.
            return;
        }

        // Save the new measured
        lastMeasuredHeight = viewHeight;
        lastMeasuredWidth = viewWidth;

        // Only recalculate image size if current scale is 1
        if (currentScale == 1) {

            // Get original image dimensions
            Drawable originalImage = getDrawable();

            // A zero intrinsic size would divide by zero below, so the matrix is left untouched.
            if (originalImage == null ||
                    originalImage.getIntrinsicWidth() == 0 ||
                    originalImage.getIntrinsicHeight() == 0) {

                return;

            } else {

                int originalWidth = originalImage.getIntrinsicWidth();
                int originalHeight = originalImage.getIntrinsicHeight();

                // Get new size respecting image aspect ratio
                float viewImageY = (float) viewHeight / originalHeight;
                float viewImageX = (float) viewWidth / originalWidth;
                // The smaller ratio keeps the whole image inside the view with its aspect ratio.
                // Example: view 400x300, image 200x200 gives ratios 2 and 1.5, so 1.5, a 300x300
                // image and offsetX 50.
                float scaleRatio = Math.min(viewImageX, viewImageY);

                // Reset Dimensions
                matrix.setScale(scaleRatio, scaleRatio);

                // Move to center
                float offsetX = (viewWidth - originalWidth * scaleRatio) / 2;
                float offsetY = (viewHeight - originalHeight * scaleRatio) / 2;

                matrix.postTranslate(offsetX, offsetY);

                // Get new content size
                contentWidth = viewWidth - 2 * offsetX;
                // This equals original size * scaleRatio, 300x300 in the example above.
                contentHeight = viewHeight - 2 * offsetY;

                // Reset image matrix
                setImageMatrix(matrix);
            }
        }

        // Recalculate translation fixes
        fixTranslation();
    }

    /**
     * Builds a fresh listener at scale 1 with zero translation each call; pinch is on only when
     * zoomEnabled. The tag must be non-null, since getTag().equals is called on it.
     */
    public void setZoomListener(boolean zoomEnabled) {
        MapTouchListener touchListener = new MapTouchListener();
        touchListener.savedMatrix = new Matrix();
        touchListener.startMatrix = new Matrix();
        touchListener.touchMode = 0;
        touchListener.startPoint = new PointF();
        touchListener.midPoint = new PointF();
        touchListener.startDistance = 1.0F;
        touchListener.currentScale = 1.0F;
        touchListener.baseScale = 1.0F;
        touchListener.matrixValues = new float[9];
        touchListener.translateX = 0.0F;
        touchListener.translateY = 0.0F;
        touchListener.matrixTransX = 0.0F;
        touchListener.matrixTransY = 0.0F;
        touchListener.pinchEnabled = zoomEnabled;
        if (getTag().equals("grey")) {
            UEMapGraphView.greyMapView = this;
        }
        this.setOnTouchListener(touchListener);
    }
}
