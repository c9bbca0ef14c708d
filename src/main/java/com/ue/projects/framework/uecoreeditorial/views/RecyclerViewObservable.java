package com.ue.projects.framework.uecoreeditorial.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Counts the vertical scroll distance. After a touch is released or cancelled, it schedules a
 * settle task, but only when a listener is registered.
 */
public class RecyclerViewObservable extends RecyclerView {
    public OnScrollRecyclerObservableEventListener scrollListener;
    public int currentScroll;
    public int lastPosition;
    public Runnable settleScrollTask;

    public RecyclerViewObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A vertical list unless the user sets another layout manager (the detail fragments set none).
        setLayoutManager(new LinearLayoutManager(context));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getCurrentScroll() {
        return currentScroll;
    }

    public void setCurrentScroll(int currentScroll) {
        this.currentScroll = currentScroll;
    }

    public void setOnScrollRecyclerObservableEventListener(OnScrollRecyclerObservableEventListener onScrollListener) {
        this.scrollListener = onScrollListener;
        // The settle task is created only together with a listener. onTouchEvent posts it only
        // when scrollListener is non-null, so it is never posted unset.
        this.settleScrollTask = new Runnable() {
            @Override
            public void run() {
                // The scroll has ended when the offset did not move since the last check.
                if (currentScroll == lastPosition) {
                    if (scrollListener != null) {
                        scrollListener.onScrollEnd();
                    }
                } else {
                    lastPosition = currentScroll;
                    postDelayed(this, 100L);
                }
            }
        };
    }

    /**
     * Reports every scroll step to the listener as the new and the previous vertical offset.
     */
    @Override
    public final void onScrolled(int dx, int dy) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(0, currentScroll + dy, 0, currentScroll);
        }

        // The running total is updated even without a listener, so getCurrentScroll stays in step
        // with every dy received.
        currentScroll += dy;
    }


    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. The offset is recorded at release, and the
        // task runs 100 ms later.
        if ((action == 1 || action == 3) && this.scrollListener != null) {
            this.lastPosition = this.currentScroll;
            postDelayed(this.settleScrollTask, 100L);
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * The interface OnScrollRecyclerObservableEventListener.
     */
    public interface OnScrollRecyclerObservableEventListener {
        /**
         * Call when scroll is finished.
         */
        void onScrollEnd();

        /**
         * Propagates the scroll offset: y is the new vertical offset and oldy the previous one.
         */
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
