package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of a TV guide row's horizontal time scroller: a single tap opens the programme
 * under the bar, as a click on the row does. Every other gesture is left to the scroll view.
 */
public final class GuiaTvGestureListener implements GestureDetector.OnGestureListener {
    public final GuiaTvViewHolder holder;

    public GuiaTvGestureListener(GuiaTvViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        this.holder.openProgramDetail();
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }
}
