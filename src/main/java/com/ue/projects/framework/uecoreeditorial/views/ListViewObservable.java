package com.ue.projects.framework.uecoreeditorial.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that forwards scroll changes to a listener and detects the end of a scroll by polling
 * getScrollY() every CHECK_TIME ms after the finger lifts.
 */
public class ListViewObservable extends ListView {
    public ListViewObservable(Context context) {
        super(context);
    }

    public ListViewObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewObservable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListViewObservable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
    private OnListViewObservableEventListener mListener;

    /**
     * The interface OnListViewObservableEventListener.
     */
    public interface OnListViewObservableEventListener {
        /**
         * Call when scroll is finished.
         */
        void onScrollEnd();

        /**
         * Propagates the view's onScrollChanged event.
         *
         * @param l    Current horizontal scroll origin.
         * @param t    Current vertical scroll origin.
         * @param oldl Previous horizontal scroll origin.
         * @param oldt Previous vertical scroll origin.
         * @see android.view.View#onScrollChanged(int, int, int, int)
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Sets the OnListViewObservableEventListener
     *
     * @param listener the listener notified of scroll events
     */
    public void setOnListViewObservableEventListener(OnListViewObservableEventListener listener) {
        // The end-check task exists only once a listener has been set. onTouchEvent checks
        // mListener first, so the task is never posted before then.
        mListener = listener;

        //set the runnable
        scrollEndTask = new Runnable() {
            public void run() {
                int newPosition = getScrollY();
                // The scroll counts as ended only when two samples CHECK_TIME apart are equal.
                // Otherwise the task records the new value and re-posts itself. For example,
                // samples 0, 40, 40 report the end on the second check, about 200 ms after
                // release.
                if (lastPosition == newPosition) {
                    // The listener may have been reset to null while this check was pending.
                    if (mListener != null) {
                        mListener.onScrollEnd();
                    }
                } else {
                    lastPosition = getScrollY();
                    ListViewObservable.this.postDelayed(scrollEndTask, CHECK_TIME);
                }
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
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
            // Pending checks are not removed first, so repeated lifts can leave several checkers
            // running, and each one calls onScrollEnd once.
            startScrollCheckerTask();
        }

        // The check is only scheduled here; the event handling and return value are left to the
        // superclass.
        return super.onTouchEvent(ev);
    }

    /**
     * Starts the checker task.
     */
    private void startScrollCheckerTask() {
        // The baseline is taken at release. If the view is already still, the first check 100 ms
        // later reports the end.
        lastPosition = getScrollY();
        ListViewObservable.this.postDelayed(scrollEndTask, CHECK_TIME);
    }
}
