package com.gi.elmundo.main.guiatv.scroll;

import android.view.View;

/**
 * Receives scroll position changes from a view, with both the new and the previous scroll origin
 * on each axis.
 */
public interface ScrollListener {

    /**
     * Notifies the listener of scrolling.
     *
     * @param scrollView the scroll view
     * @param x          the current horizontal scroll origin
     * @param y          the current vertical scroll origin
     * @param oldX       the previous horizontal scroll origin
     * @param oldY       the previous vertical scroll origin
     */
    public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY);
}
