/*
 * Decides whether the parent view may take over a touch gesture, judging by the gesture's main
 * direction. On ACTION_DOWN it records the start point in the given float holders and blocks the
 * parent from intercepting. On ACTION_MOVE, a mainly vertical move of more than 8 pixels hands the
 * gesture back to the parent. A mainly horizontal move of more than 8 keeps the parent blocked. It
 * always returns false, so the view still gets every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ScrollDirectionTouchListener implements View.OnTouchListener {

    public final SerializableFloat startX;
    public final SerializableFloat startY;

    public ScrollDirectionTouchListener(SerializableFloat startX,SerializableFloat startY) {
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // A null event is treated as having no action, so nothing changes.
        Integer action = motionEvent != null ? motionEvent.getAction() : null;

        if (action != null && action == MotionEvent.ACTION_DOWN) {
            startX.value = motionEvent.getX();
            startY.value = motionEvent.getY();
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            float diffX = Math.abs(motionEvent.getX() - startX.value);
            float diffY = Math.abs(motionEvent.getY() - startY.value);
            // For example, dx 3 and dy 12 lets the parent intercept, as for a vertical scroll; dx
            // 12 and dy 3 keeps it blocked. Moves of 8 or less in both directions, and exact ties,
            // change nothing.
            if (diffY > diffX && diffY > 8.0F) {
                ViewParent shower = view.getParent();
                if (shower != null) {
                    shower.requestDisallowInterceptTouchEvent(false);
                }
            }else if(diffX > diffY && diffX > 8.0F){
                ViewParent shower = view.getParent();
                if (shower != null) {
                    shower.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return false;
    }
}
