package com.cyratra.android.utils;

import android.view.MotionEvent;

/**
 * Tells a full screen unit when to take a touch gesture away from its web view: once the finger
 * has moved further vertically than horizontally, beyond a small slop, the gesture is a vertical
 * scroll and is blocked; taps and horizontal swipes reach the web view.
 */
public class TBLVerticalScrollBlocker {

    private static final float TOUCH_SLOP_PX = 16f;

    private float mDownX;
    private float mDownY;

    public boolean shouldInterceptVerticalScroll(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX);
                float dy = Math.abs(event.getY() - mDownY);
                return dy > TOUCH_SLOP_PX && dy > dx;
            default:
                return false;
        }
    }
}
