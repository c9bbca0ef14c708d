/*
 * Watches scroll changes on one View while active. startTracking records startTime, posts
 * checkRunnable to a main-thread Handler after 400 ms and registers scrollListener; stopTracking
 * unregisters it and drops both pending runnables. Both methods are synchronized and guarded by
 * tracking, so repeated calls do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ScrollVisibilityTracker {
    public long startTime;
    public final ScrollDebouncer scrollListener;
    public final View view;
    public boolean tracking = false;
    public boolean wasTracked = false;
    public long lastScrollTime = 0;
    public final Handler handler;
    public final TaskRunnable5 stopRunnable = new TaskRunnable5(12, this);
    public final DispatchRunnable8 checkRunnable = new DispatchRunnable8(11, this);

    public ScrollVisibilityTracker(View view) {
        this.scrollListener = new ScrollDebouncer(this);
        this.view = view;
        // Using the main Looper means posted runnables run on the UI thread, whichever thread
        // calls startTracking.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final synchronized void startTracking() {
        if (!this.tracking) {
            this.tracking = true;
            this.startTime = System.currentTimeMillis();
            this.handler.postDelayed(checkRunnable, 400);
            this.view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    public final synchronized void stopTracking() {
        if (this.tracking) {
            this.tracking = false;
            this.view.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            this.handler.removeCallbacks(stopRunnable);
            this.handler.removeCallbacks(checkRunnable);
        }
    }
}
