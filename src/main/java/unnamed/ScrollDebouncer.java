/*
 * Throttles scroll notifications to the tracker. A scroll is acted on only if more than 100 ms
 * have passed since the last accepted one; it marks the tracker as tracked and reschedules its
 * stop runnable for 300 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewTreeObserver;

/**
 * This OnScrollChangedListener delays the reporting of scroll changes to
 * ScrollVisibilityTracker.
 */
public final class ScrollDebouncer implements ViewTreeObserver.OnScrollChangedListener {
  public final ScrollVisibilityTracker tracker;

  public ScrollDebouncer(ScrollVisibilityTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void onScrollChanged() {
    long nowMillis = System.currentTimeMillis();
    ScrollVisibilityTracker visibilityTracker = tracker;
    TaskRunnable5 hideRunnable = visibilityTracker.stopRunnable;
    Handler handler = visibilityTracker.handler;
    // With the last accepted scroll at 1000 ms, a scroll at 1080 is ignored, and one at 1101 is
    // accepted and moves the stop runnable to 1401. Ignored scrolls do not push the runnable back.
    if (visibilityTracker.lastScrollTime + 100 < nowMillis) {
      visibilityTracker.wasTracked = true;
      visibilityTracker.lastScrollTime = nowMillis;
      // Removing the pending runnable first means only one copy stays queued.
      handler.removeCallbacks(hideRunnable);
      handler.postDelayed(hideRunnable, 300);
    }
  }
}
