/*
 * Lets the user dismiss a view by dragging it sideways. onTouch records the down position and
 * starts a VelocityTracker. Once a move is clearly horizontal, it sets swiping, then moves the
 * view and fades it as the finger travels. On release, it either animates the view fully
 * off-screen, handing an ExpandAnimationListener to the animation, or snaps it back. animateTo
 * performs both animations, and the gesture fields are reset after every up or cancel.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A {@link View.OnTouchListener} that makes any {@link View} dismissable when the
 * user swipes (drags her finger) horizontally across the view.
 *
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration.

    public final int maxFlingVelocity;
    /**
     * Sixteen times the system minimum, so a fling dismisses the view only when it is fast.
     */
    public final int minFlingVelocity;
    /**
     * Every snap-back and dismiss animation uses the platform's short animation time.
     */
    public final long animDuration;

    // State
    public int viewWidth = 1;
    public float downX;
    public float downY;
    /**
     * Holds the last horizontal drag distance; it is added back to each event because the view has
     * moved by about that much.
     */
    public float touchOffsetX;
    public boolean swiping;
    /**
     * Either plus or minus touchSlop; it is subtracted from the drag so the view does not jump by
     * the slop distance when swiping begins.
     */
    public int swipeOffset;
    /**
     * While this is null, no gesture is in progress, and up, cancel and move events are ignored.
     */
    public VelocityTracker velocityTracker;
    public final TaggedCallbackHolder dismissCallback;
    public final View view;
    public final int touchSlop;

    /***
     * Creates a {@link SwipeDismissTouchListener} for the provided view.
     *
     * @param view The view to make dismissable.
     * @param dismissCallback The callback to notify when the dismissal of the view has happened.
     */
    public SwipeDismissTouchListener( View view, TaggedCallbackHolder dismissCallback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = 16 * vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Animates a fraction from 0 to 1 and gives AlphaUpdateListener3 the current translation and
     * alpha along with their deltas to the targets. An optional end listener runs when the
     * animation finishes.
     */
    public final void animateTo(float translationX, float alpha, ExpandAnimationListener endAction) {
        final float translationStart = getTranslationX();
        final float alphaStart = view.getAlpha();
        final float translationDelta = translationX - translationStart;
        final float alphaDelta = alpha - alphaStart;

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(animDuration);
        anim.addUpdateListener(new AlphaUpdateListener3(SwipeDismissTouchListener.this ,translationStart, translationDelta,alphaStart, alphaDelta));
        if (endAction != null) {
            anim.addListener(endAction);
        }
        anim.start();
    }

    public float getTranslationX() {
        return view.getTranslationX();
    }

    public void setTranslationX(float translationX) {
        view.setTranslationX(translationX);
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // offset because the view is translated during swipe
        event.offsetLocation(touchOffsetX, 0);

        // viewWidth starts at 1, so the real width is read on the first touch; it is read again
        // while the stored width is below 2, for example while the view is still unmeasured.
        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // Raw screen coordinates are used, so the view's own translation does not distort
                // later deltas. Returning false lets the view's own touch handling continue.
                downX = event.getRawX();
                downY = event.getRawY();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return false;
            case MotionEvent.ACTION_CANCEL:


                if (null == velocityTracker) {
                    return false;
                }
                // A cancelled gesture always returns the view to its rest position at full
                // opacity.
                animateTo(0, 1, null);

                velocityTracker.recycle();
                velocityTracker = null;
                touchOffsetX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                return false;
            case MotionEvent.ACTION_UP:

                if (null == velocityTracker) {
                    return false;
                }

                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // Units of 1000 make the velocities pixels per second, the same units as the fling
                // limits.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Dragging past half the width dismisses in the drag direction. For example, with
                // viewWidth 400, a deltaX of -250 dismisses to the left; the halving is integer
                // division, so a width of 401 gives 200.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {

                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
                    boolean sameDirection = (velocityX < 0) == (deltaX < 0);
                    dismiss = sameDirection;
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }

                if (dismiss) {
                    // The view slides a full width off-screen in the chosen direction while fading
                    // to alpha 0.
                    int dismissDelta=  dismissRight ? viewWidth : -viewWidth;
                    float alphaDelta= 0;
                    ExpandAnimationListener expandAnimationListener = new ExpandAnimationListener(0, this);
                    animateTo(dismissDelta, alphaDelta, expandAnimationListener);
                } else if (swiping) {

                    // A swipe that neither passes the distance test nor the fling test returns to
                    // the rest position; a plain tap is not animated.
                    animateTo(0,1,null);
                }
                if (velocityTracker != null)
                    velocityTracker.recycle();
                velocityTracker = null;
                touchOffsetX =  0;
                downX =  0;
                downY =  0;
                swiping = false;
                return false;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) break;
                velocityTracker.addMovement(event);
                deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // Swiping starts once horizontal travel exceeds touchSlop and vertical travel is
                // under half of it. For example, with a slop of 8, deltaX 20 and deltaY 9 start a
                // swipe because 9 is less than 10. Once set, swiping stays true until up or
                // cancel.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    swipeOffset = deltaX > 0 ? touchSlop : -touchSlop;
                    // The parent is stopped from intercepting the gesture, and the view is sent a
                    // cancel event so it drops its pressed or click handling.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping) {
                    touchOffsetX = deltaX;
                    setTranslationX(deltaX - swipeOffset);
                    // Alpha falls to 0 at half the width and is clamped to the range 0 to 1. For
                    // example, with viewWidth 400, a drag of 100 gives 0.5 and a drag of 200 or
                    // more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Returning true consumes move events while swiping, so the view does not also
                    // scroll or click.
                    return true;
                }
                break;
        }
        return false;
    }
}
