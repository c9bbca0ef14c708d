package unnamed;

import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.activities.EleccionesDetailActivity;
import com.ue.projects.framework.uegraphs.views.UEMapGraphView;

/**
 * Touch listener for the map graph view.
 */
public final class MapTouchListener implements View.OnTouchListener {
    // These matrices will be used to scale points of the image.
    public Matrix savedMatrix;
    public Matrix startMatrix;
    public PointF midPoint;
    public PointF startPoint;

    // The 3x3 matrix containing a copy of the current scale values.
    public float[] matrixValues;
    public float scaledWidth;
    public float scaledHeight;
    public float translateX;
    public float translateY;
    public float matrixTransX;
    public float matrixTransY;

    // Controls if pinch zoom is enabled.
    public boolean pinchEnabled;
    public float baseScale;
    public float currentScale;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    public int touchMode;

    // Distance between the two fingers when the zoom started.
    public float startDistance;

    /**
     * The onTouch event trigger. This method decides the behaviour for when the user is touching the map graph.
     * We are using the pinch zoom behavior like some ImageViews implementations.
     *
     * @param    v    the touched view.
     * @param    event    the motion event containing the interaction type and data.
     *
     * @return    true if you want this view to consume the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean returnValue = false;
        if (v instanceof ImageView) {
            ImageView image = (ImageView) v;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Put the image view matrix in Matrix ScaleType to work as a canvas.
                    image.setScaleType(ImageView.ScaleType.MATRIX);
                    savedMatrix = new Matrix(image.getImageMatrix());

                    // Also put the overlapped image view matrix in Matrix ScaleType.
                    UEMapGraphView.greyMapView.setScaleType(ImageView.ScaleType.MATRIX);
                    savedMatrix = new Matrix(UEMapGraphView.greyMapView.getImageMatrix());

                    // Save the current touch matrix and point and set the touch mode to drag.
                    startMatrix.set(savedMatrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = DRAG;
                    break;
                // Another finger touched on zoom mode.
                case MotionEvent.ACTION_POINTER_DOWN:
                    startDistance = spacing(event);
                    if (startDistance > 10f) {
                        startMatrix.set(savedMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = ZOOM;
                    }
                    break;
                // Finger removed from screen.
                case MotionEvent.ACTION_UP:
                    // Here we handle the click listener action on the map view.
                    if (Math.abs(startPoint.x - event.getX()) < 5 && Math.abs(startPoint.y - event.getY()) < 5) {
                        UEMapGraphView.greyMapView.setDrawingCacheEnabled(true);
                        Bitmap mapImage = Bitmap.createBitmap(
                                UEMapGraphView.greyMapView.getDrawingCache());
                        UEMapGraphView.greyMapView.setDrawingCacheEnabled(false);
                        int pixel = mapImage.getPixel((int) event.getX(), (int) event.getY());
                        String provinceName;
                        try {
                            provinceName = (String) UEMapGraphView.numberToProvince.get(UEMapGraphView.colorToNumber.get(Integer.toHexString(
                                    pixel).toUpperCase()));
                        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                            provinceName = "";
                        }
                        String provinceKey = (String) UEMapGraphView.provinceToNumber.get(provinceName);
                        if (provinceKey != null) {
                            // Open the detail screen of the touched area.
                            // The registered listener (the elections screen) opens the detail of the area.
                            UEMapGraphView.clickAreaListener.onClickArea(Integer.valueOf(provinceKey));
                        }
                    } else {
                        // If it was not a click, just reset some values here.
                        baseScale *= currentScale;
                        currentScale = 1.0f;
                        touchMode = NONE;
                        returnValue = true;
                    }
                    break;
                // Another finger tapped off zoom mode.
                case MotionEvent.ACTION_POINTER_UP:
                    baseScale *= currentScale;
                    currentScale = 1.0f;
                    touchMode = NONE;
                    returnValue = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) {    // Dragging around.
                        savedMatrix.set(startMatrix);
                        savedMatrix.getValues(matrixValues);
                        matrixTransX = matrixValues[2];
                        matrixTransY = matrixValues[5];
                        scaledWidth = matrixValues[0] * image.getDrawable().getIntrinsicWidth();
                        scaledHeight = matrixValues[4] * image.getDrawable().getIntrinsicHeight();
                        translateX = event.getX() - startPoint.x;
                        translateY = event.getY() - startPoint.y;
                        if (scaledWidth > image.getWidth()) {
                            // Dont let it go left side.
                            if (matrixTransX + translateX > 0) {
                                translateX = -matrixTransX;
                            }
                            // Dont let it go right side.
                            if (matrixTransX + translateX + scaledWidth < image.getWidth()) {
                                translateX = image.getWidth() - matrixTransX - scaledWidth;
                            }
                        } else {
                            // Center it horizontally.
                            translateX = (image.getWidth() - scaledWidth) / 2 - matrixTransX;
                        }
                        if (scaledHeight > image.getHeight()) {
                            // Don't let it go top side.
                            if (matrixTransY + translateY > 0) {
                                translateY = -matrixTransY;
                            }
                            // Don't let it go bottom size.
                            if (matrixTransY + translateY + scaledHeight < image.getHeight()) {
                                translateY = image.getHeight() - matrixTransY - scaledHeight;
                            }
                        } else {
                            // Center it vertically.
                            translateY = (image.getHeight() - scaledHeight) / 2 - matrixTransY;
                        }
                        savedMatrix.postTranslate(translateX, translateY);
                    } else if (touchMode == ZOOM && pinchEnabled) {     // Zooming.
                        float endDistance = spacing(event);
                        if (endDistance > 10f) {
                            savedMatrix.set(startMatrix);
                            // Pinch to zoom scale.
                            currentScale = endDistance / startDistance;
                            currentScale = Math.max(currentScale * baseScale, 1);
                            currentScale = Math.min(currentScale, 5.0f) / baseScale;
                            savedMatrix.postScale(currentScale, currentScale, midPoint.x, midPoint.y);

                            translateX = 0;
                            translateY = 0;

                            // Keep the image inside the view bounds after zooming.
                            savedMatrix.getValues(matrixValues);
                            matrixTransX = matrixValues[2];
                            matrixTransY = matrixValues[5];
                            scaledWidth = matrixValues[0] * image.getDrawable().getIntrinsicWidth();
                            scaledHeight = matrixValues[4] * image.getDrawable().getIntrinsicHeight();

                            if (scaledWidth > image.getWidth()) {
                                if (matrixTransX > 0) {
                                    translateX = -matrixTransX;
                                }
                                if (matrixTransX + translateX + scaledWidth < image.getWidth()) {
                                    translateX = image.getWidth() - matrixTransX - scaledWidth;
                                }
                            } else {
                                translateX = (image.getWidth() - scaledWidth) / 2 - matrixTransX;
                            }

                            if (scaledHeight > image.getHeight()) {
                                if (matrixTransY + translateY > 0) {
                                    translateY = -matrixTransY;
                                }
                                if (matrixTransY + translateY + scaledHeight < image.getHeight()) {
                                    translateY = image.getHeight() - matrixTransY - scaledHeight;
                                }
                            } else {
                                translateY = (image.getHeight() - scaledHeight) / 2 - matrixTransY;
                            }
                            if (translateX != 0 || translateY != 0) {
                                savedMatrix.postTranslate(translateX, translateY);
                            }
                        }
                    }
                    returnValue = true;
                    break;
                default:
                    returnValue = true;
                    break;
            }
            // Apply the actual action in the image view.
            image.setImageMatrix(savedMatrix);
            // Apply the same action in the overlapped image view.
            UEMapGraphView.greyMapView.setImageMatrix(savedMatrix);
        }
        return returnValue;
    }

    /**
     * Returns the distance between the first two pointers of the event.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
