/*
 * Routes RecyclerView touch events into a shared TouchHelper to drag or swipe list items. On a
 * down event, onInterceptTouchEvent records the pointer and start position, and it can take over
 * an item that is still animating back. It then watches later events for a swipe start and claims
 * the gesture once an item is selected. onTouchEvent then feeds moves into the helper's offsets
 * and deselects on up or cancel. Both methods feed the gesture detector and velocity tracker, and
 * they share the helper's active pointer id, where -1 means none.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerTouchInterceptor implements ItemTouchListener {

    public final TouchHelper helper;

    public RecyclerTouchInterceptor(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTouchEvent(RecyclerView parent, MotionEvent event) {

        // This is the helper's scroll runnable. A move runs it at once rather than waiting for its
        // posted run.
        ScrollRunnable selectedSwipeRecover = helper.scrollRunnable;

        helper.gestureDetector.onTouchEvent(event);

        if (helper.velocityTracker != null) {
            helper.velocityTracker.addMovement(event);
        }

        int actionIndex;

        // Without an active pointer, the event is only recorded above.
        if (helper.activePointerId != -1) {

            int action = event.getActionMasked();

            actionIndex =
                    event.findPointerIndex(helper.activePointerId);

            // findPointerIndex gives -1 when the active pointer is not in this event. Such events
            // skip both the swipe check and the move update.
            if (actionIndex >= 0) {
                helper.checkSelectForSwipe(action, actionIndex, event);
            }

            androidx.recyclerview.widget.i selected = helper.selected;

            if (selected != null) {

                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        return;

                    // A cancel also discards the collected velocity, then ends the gesture the
                    // same way an up does.
                    case MotionEvent.ACTION_CANCEL:

                        if (helper.velocityTracker != null) {
                            helper.velocityTracker.clear();
                        }
                        // fall through

                    case MotionEvent.ACTION_UP:

                        helper.select(null, 0);
                        helper.activePointerId = -1;
                        return;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        return;

                    case MotionEvent.ACTION_MOVE:

                        if (actionIndex >= 0) {

                            helper.updateDxDy(
                                    helper.selectedFlags,
                                    actionIndex,
                                    event
                            );

                            helper.moveIfNecessary(selected);

                            // Drops any pending post of the scroll runnable and runs it now, then
                            // invalidates so the dragged item redraws at its new offset.
                            helper.recyclerView.removeCallbacks(selectedSwipeRecover);
                            selectedSwipeRecover.run();
                            helper.recyclerView.invalidate();
                        }

                        return;

                    case MotionEvent.ACTION_POINTER_UP:

                        actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);

                        if (pointerId == helper.activePointerId) {

                            // When the tracked pointer lifts, tracking moves to one of the first
                            // two pointers. Index 0 hands over to 1, and any other index hands
                            // over to 0.
                            int newActionIndex = actionIndex == 0 ? 1 : 0;

                            helper.activePointerId = event.getPointerId(newActionIndex);

                            helper.updateDxDy(
                                    helper.selectedFlags,
                                    actionIndex,
                                    event
                            );
                        }

                        return;
                }
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        // Only a request to disallow interception deselects. Allowing it again changes nothing.
        if (!disallowIntercept) {
            return;
        }

        helper.select(null, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

        int actionIndex;

        helper.gestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {

            helper.activePointerId = event.getPointerId(0);
            helper.initialTouchX = event.getX();
            helper.initialTouchY = event.getY();

            VelocityTracker velocityTracker = helper.velocityTracker;

            if (velocityTracker != null) {
                velocityTracker.recycle();
            }

            // A fresh tracker for each gesture keeps velocity from an earlier gesture out of swipe
            // decisions.
            helper.velocityTracker = VelocityTracker.obtain();

            if (helper.selected == null) {

                RecoveryAnimation recoveryAnimation = null;

                ArrayList recoverAnimations = helper.recoverAnimations;

                if (!recoverAnimations.isEmpty()) {

                    View touchedView = helper.findChildView(event);

                    // The search runs from the newest animation back, so the most recent one on
                    // the touched view wins.
                    actionIndex = recoverAnimations.size() - 1;

                    while (actionIndex >= 0) {

                        RecoveryAnimation anim =
                                (RecoveryAnimation) recoverAnimations.get(actionIndex);

                        if (anim.viewHolder.itemView == touchedView) {
                            recoveryAnimation = anim;
                            break;
                        }

                        actionIndex--;
                    }
                }

                if (recoveryAnimation != null) {

                    androidx.recyclerview.widget.i selectedItem = recoveryAnimation.viewHolder;

                    // Shifts the start point by the animation's current offset, so the item
                    // carries on from where it was drawn instead of jumping back.
                    helper.initialTouchX -= recoveryAnimation.x;
                    helper.initialTouchY -= recoveryAnimation.y;

                    helper.endRecoverAnimation(selectedItem, true);

                    // If the view was still waiting for cleanup, it is taken off that list and
                    // cleared now, before it is selected again.
                    if (helper.pendingCleanup.remove(selectedItem.itemView)) {
                        TouchUiUtils.clearView(selectedItem);
                    }

                    helper.select(selectedItem, recoveryAnimation.actionState);

                    helper.updateDxDy(helper.selectedFlags, 0, event);
                }
            }

        } else if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {

            helper.activePointerId = -1;
            helper.select(null, 0);

        } else {

            int pointerIndex;

            if (helper.activePointerId != -1) {

                pointerIndex = event.findPointerIndex(helper.activePointerId);

                if (pointerIndex >= 0) {
                    helper.checkSelectForSwipe(action, pointerIndex, event);
                }
            }
        }

        if (helper.velocityTracker != null) {
            helper.velocityTracker.addMovement(event);
        }

        // Returns true once an item is selected, so the RecyclerView sends the rest of the gesture
        // to onTouchEvent.
        return helper.selected != null;
    }
}
