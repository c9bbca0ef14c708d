package com.ue.projects.framework.uecoreeditorial.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.application.ElMundoApplication;

import unnamed.AdSettings;
import unnamed.AlbumDetailFragment;
import unnamed.AppConfig;
import unnamed.AppServices;
import unnamed.ConfigManager;
import unnamed.DispatchTask;
import unnamed.HuecoAdapter;
import unnamed.OnScrollRecyclerObservableEventListener;
import unnamed.PagerHost;

/**
 * Counts the vertical scroll distance. After a touch is released or cancelled, it schedules a
 * settle task, but only when a listener is registered.
 */
public class RecyclerViewObservable extends RecyclerView {
    public OnScrollRecyclerObservableEventListener scrollListener;
    public int currentScroll;
    public int lastPosition;
    public DispatchTask settleScrollTask;

    public RecyclerViewObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        this.settleScrollTask = new DispatchTask(7, this);
    }

    /**
     * The listener must be an AlbumDetailFragment; any other implementation throws
     * ClassCastException here.
     */
    @Override
    public final void Z(int dy) {
        if (this.scrollListener != null) {
            AlbumDetailFragment fragment = (AlbumDetailFragment) scrollListener;
            // Waits until the shared configuration is no longer being updated
            synchronized (ConfigManager.LOCK) {
            }
            AppConfig config = ConfigManager.INSTANCE.config;
            HuecoAdapter huecoAdapter = fragment.huecoAdapter;
            RecyclerViewObservable observable = fragment.recyclerView;
            int visibilityThreshold;
            if (config != null) {
                boolean initialized = ElMundoApplication.initialized;
                AppServices.getInstance();
                visibilityThreshold = AdSettings.getVisibilityThreshold();
            } else {
                // If no configuration has been loaded yet, the threshold falls back to 5.
                visibilityThreshold = 5;
            }
            huecoAdapter.checkVisibility(observable, visibilityThreshold);
            PagerHost pagerHost = fragment.pagerHost;
            if (pagerHost != null) {
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                pagerHost.s0();
            }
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


}
