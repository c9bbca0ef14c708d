/*
 * Scroll listener that records whether the latest scroll is mostly horizontal; it never consumes
 * the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeDirectionDetector extends GestureDetector.SimpleOnGestureListener {
    public boolean isHorizontal;

    public SwipeDirectionDetector() {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // If either event is null, isHorizontal keeps its previous value.
        if (!(e1 == null || e2 == null)) {
            // Y is flipped so that up is positive; a drag 100 px right and 10 px down gives about
            // -5.7 degrees, which counts as horizontal.
            float degrees = (float) Math.toDegrees(Math.atan2((double) (e1.getY() - e2.getY()), (double) (e2.getX() - e1.getX())));
            this.isHorizontal = (degrees > -45.0f && degrees <= 45.0f) || ((degrees >= 135.0f && degrees <= 180.0f) || (degrees < -135.0f && degrees >= -180.0f));
        }
        return false;
    }
}
