/*
 * Pans and pinch-zooms the image of an ImageView by rewriting its image matrix on every touch
 * event. The first finger down copies the view's current matrix into matrix and savedMatrix. Each
 * later drag or pinch step rebuilds matrix from savedMatrix plus the change since then. It then
 * shifts the image so it covers the view on any axis where it is larger and is centred where it is
 * smaller. The zoom total carried in currentScale survives between gestures and is held between
 * MIN_ZOOM and MAX_ZOOM.
 */
package com.gi.elmundo.main.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Clase para controlar el zoom en una imagen con touch listener
 */
public class ZoomTouchListener implements View.OnTouchListener {

    /**
     * Bounds for the product currentScale * scale, the zoom built up since this listener was
     * created.
     */
    private static final float MAX_ZOOM = 5f;
    private static final float MIN_ZOOM = 1f;

    /**
     * matrix is applied to the view after every event; savedMatrix is the snapshot each step
     * starts from, so moves do not compound.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // Estados posibles del touchListener
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Becomes DRAG on the first finger down and ZOOM when a second finger lands far enough away.
     * It returns to NONE when a finger lifts, except that a tap leaves it unchanged.
     */
    private int mode = NONE;

    // Para hacer drag
    private PointF start = new PointF();

    // Para hacer zoom
    private PointF mid = new PointF();
    /**
     * oldDist is the finger spacing when the pinch began; currentScale is the zoom committed by
     * earlier pinches; scale is the factor of the pinch in progress, reset to 1 once folded into
     * currentScale.
     */
    private float oldDist = 1f;
    private float currentScale = 1f;
    private float scale = 1f;


    /**
     * Scratch array reused to read the nine matrix entries without allocating on every move.
     */
    private float[] matrixValues = new float[9];


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any other view type is ignored and the event is left unconsumed.
        if ( !(v instanceof ImageView))
            return false;

        ImageView view = (ImageView)v;

        // El evento no se consume al pulsar, al iniciar el multitouch ni en un click
        boolean handled = true;

        // Masking strips the pointer index bits so that second-finger events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Iniciamos el matrix de la vista
                view.setScaleType(ImageView.ScaleType.MATRIX);
                // The scale type was just switched to MATRIX so that this copied matrix, set back
                // at the end, is what the view draws.
                matrix = new Matrix(view.getImageMatrix());
                savedMatrix.set(matrix);
                try {
                    // start is the drag origin and also the reference for tap detection on
                    // ACTION_UP.
                    start.set(event.getX(), event.getY());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                mode = DRAG;
                handled = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Iniciamos el matrix del multitouch
                oldDist = spacing(event);
                // Fingers closer than 10 pixels are ignored, which also keeps oldDist away from
                // zero as a divisor; the mode then stays DRAG.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                handled = false;
                break;

            // Lifting one of two fingers commits the pinch: currentScale 2 with scale 1.5 becomes
            // 3. NONE then stops the remaining finger from dragging until a new down event.
            case MotionEvent.ACTION_POINTER_UP:
                currentScale *= scale;
                scale = 1.0f;
                mode = NONE;
                break;

            case MotionEvent.ACTION_UP:
                // "Drag" con minimo recorrido consideramos click
                boolean click = false;
                try {
                    // A release within 5 pixels of start on both axes counts as a tap: start
                    // (100,100) and release (103,98) is a tap, while (106,100) is not.
                    if (Math.abs(start.x - event.getX())<5 &&
                            Math.abs(start.y - event.getY())<5)
                        click = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    break;
                }


                // A real drag commits any pending scale, ends the gesture and is consumed.
                if (!click) {
                    currentScale *= scale;
                    scale = 1.0f;
                    mode = NONE;
                    break;
                }

                handled = false;
                break;

            case MotionEvent.ACTION_MOVE:

                // Without a drawable there is no image size to clamp against, so moves are
                // skipped.
                Drawable d = view.getDrawable();
                if (d == null)
                    break;

                if (mode == DRAG) {

                    // Aplicar movimiento
                    matrix.set(savedMatrix);
                    // The values are read after resetting to savedMatrix, so the clamp below
                    // limits the total offset since the drag began.
                    matrix.getValues(matrixValues);

                    // Valores para definir si es necesario hacer correccion
                    // en cada borde
                    float left = matrixValues[Matrix.MTRANS_X];
                    float top = matrixValues[Matrix.MTRANS_Y];
                    float width = matrixValues[Matrix.MSCALE_X] * d.getIntrinsicWidth();
                    float height = matrixValues[Matrix.MSCALE_Y] * d.getIntrinsicHeight();

                    float dx = 0;
                    float dy = 0;
                    try {
                        dx = event.getX() - start.x;
                        dy = event.getY() - start.y;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    // La imagen esta recortada, no podemos movernos mas
                    if (width > view.getWidth()) {

                        // When the image is wider than the view, dx is clipped so the left edge
                        // stays at or left of 0 and the right edge at or right of the view width.
                        // For example, view 1000, image 1500 at left -200 and dx +300 give dx 200.
                        // A narrower image is centred instead: width 600 at left 0 gives dx 200.
                        if (left + dx > 0)
                            dx = -left;

                        if (left + dx + width < view.getWidth())
                            dx = view.getWidth() - left - width;

                    } else
                        dx = (view.getWidth() - width) / 2 - left;

                    // The vertical clamp follows the same rules with top, height and the view
                    // height.
                    if (height > view.getHeight()) {

                        if (top + dy > 0)
                            dy = -top;

                        if (top + dy + height < view.getHeight())
                            dy = view.getHeight() - top - height;

                    } else
                        dy = (view.getHeight() - height) / 2 - top;

                    matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {

                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);

                        // Se limita la escala total entre MIN_ZOOM y MAX_ZOOM.
                        scale = (newDist / oldDist);
                        // The proposed total scale*currentScale is clamped and divided back by
                        // currentScale. With currentScale 4 and a raw factor 2, the total 8 is cut
                        // to 5, so scale becomes 1.25.
                        scale = Math.min(ZoomTouchListener.MAX_ZOOM,
                                Math.max(scale*currentScale, ZoomTouchListener.MIN_ZOOM)
                        ) / currentScale;

                        // The zoom pivots on the midpoint saved when the pinch began, not on the
                        // fingers' current midpoint.
                        matrix.postScale(scale, scale, mid.x, mid.y);
                        matrix.getValues(matrixValues);

                        // Valores
                        float left = matrixValues[Matrix.MTRANS_X];
                        float top = matrixValues[Matrix.MTRANS_Y];
                        float width = matrixValues[Matrix.MSCALE_X] * d.getIntrinsicWidth();
                        float height = matrixValues[Matrix.MSCALE_Y] * d.getIntrinsicHeight();

                        // Corregimos posicion si se recorta
                        float dx = 0;
                        // Both start at 0, so each edge check tests only where the scaled image
                        // already lies.
                        float dy = 0;

                        // La imagen esta recortada, no podemos movernos mas
                        if (width > view.getWidth()) {

                            if (left + dx > 0)
                                dx = -left;

                            if (left + dx + width < view.getWidth())
                                dx = view.getWidth() - left - width;

                        } else
                            dx = (view.getWidth() - width) / 2 - left;

                        if (height > view.getHeight()) {

                            if (top + dy > 0)
                                dy = -top;

                            if (top + dy + height < view.getHeight())
                                dy = view.getHeight() - top - height;

                        } else
                            dy = (view.getHeight() - height) / 2 - top;

                        // The translation is skipped when no edge needs correcting.
                        if (dx != 0 || dy != 0)
                            matrix.postTranslate(dx, dy);
                    }
                }
                break;
        }


        // This runs for every action, including those that change nothing, so the view always
        // shows the current matrix.
        view.setImageMatrix(matrix);
        return handled;
    }

    /**
     * Calcula la distancia entre los dos punteros
     */
    private float spacing(MotionEvent event) {
        // With one pointer the spacing is 0, which the 10-pixel checks treat as too close.
        if (event.getPointerCount() < 2)
            return 0f;

        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float)Math.sqrt(x * x + y * y);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * Calcula el punto medio entre los dos punteros
     */
    private void midPoint(PointF point, MotionEvent event) {
        // With one pointer, point keeps its previous value.
        if (event.getPointerCount() < 2)
            return;

        try {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
