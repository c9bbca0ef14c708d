package com.ue.projects.framework.uecoreeditorial.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that forwards scroll changes, reports the end of a scroll by polling, and lets the
 * listener block scrollTo.
 */
public class ScrollViewObservable extends ScrollView {

    public ScrollViewObservable(Context context) {
        super(context);
        init();
    }

    public ScrollViewObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewObservable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so every instance has no overscroll effect and no scrollbars,
     * whichever constructor inflation uses.
     */
    private void init() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public ScrollViewObservable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Delay between scroll position checks, in milliseconds.
     */
    private static final int CHECK_TIME = 100;

    /**
     * Last scroll pos.
     */
    private int lastPosition;

    /**
     * Task for check scroll end.
     */
    private Runnable scrollEndTask;

    /**
     * The on scroll end listener.
     */
    private OnScrollViewObservableEventListener mListener;

    /**
     * The interface OnScrollViewObservableEventListener.
     */
    public interface OnScrollViewObservableEventListener {
        /**
         * Call when scroll is finished.
         */
        void onScrollEnd();

        /**
         * Propagates ScrollView onScrollChanged event.
         *
         * @param l    Current horizontal scroll origin.
         * @param t    Current vertical scroll origin.
         * @param oldl Previous horizontal scroll origin.
         * @param oldt Previous vertical scroll origin.
         * @see android.widget.ScrollView#onScrollChanged(int, int, int, int)
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * Responde si el scroll es posible o no.
         *
         * @return true si el scroll está permitido
         */
        boolean isScrollEnabled();
    }

    /**
     * Sets the OnScrollViewObservableEventListener
     *
     * @param listener the listener notified of scroll events
     */
    public void setOnScrollViewObservableEventListener(OnScrollViewObservableEventListener listener) {
        // The end-check task exists only once a listener has been set. onTouchEvent checks
        // mListener first, so the task is never posted before then.
        mListener = listener;

        //set the runnable
        scrollEndTask = new Runnable() {
            public void run() {
                int newPosition = getScrollY();
                // Equal samples CHECK_TIME apart mean the scroll has ended; otherwise the task
                // re-samples and re-posts. The null check covers a listener cleared while a check
                // is pending.
                if (lastPosition == newPosition) {
                    if (mListener != null) {
                        mListener.onScrollEnd();
                    }
                } else {
                    lastPosition = getScrollY();
                    ScrollViewObservable.this.postDelayed(scrollEndTask, CHECK_TIME);
                }
            }
        };
    }

    @Override
    public void scrollTo(int x, int y) {
        // When the listener reports scrolling as disabled, scrollTo does nothing at all. With no
        // listener set, scrolling always goes through.
        if ((mListener != null) && (!mListener.isScrollEnabled())) {
            //Si no se puede scrollejar, no hacer nada
        } else {
            super.scrollTo(x, y);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the scroll already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        //starts the scroll checker when touch is finished
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mListener != null) {
            // Each lift or cancel posts a new checker without removing pending ones, so
            // onScrollEnd may fire more than once.
            startScrollCheckerTask();
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Starts the checker task.
     */
    private void startScrollCheckerTask() {
        // The baseline is taken at release; the first comparison happens CHECK_TIME ms later.
        lastPosition = getScrollY();
        ScrollViewObservable.this.postDelayed(scrollEndTask, CHECK_TIME);
    }
}
