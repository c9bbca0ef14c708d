/*
 * Runs repeated visibility checks for an image or text view on a handler taken from the API
 * instance for the publisher ID. Starting does two things at once: it polls on a fixed step for a
 * few seconds, and it listens for scroll changes so a delayed check runs once scrolling settles.
 * Each check calls the view's own checkVisibility, which for TBImageView stops this scheduler once
 * the view counts as visible. Start and stop are synchronized and guarded by isRunning, so
 * repeated starts never register the scroll listener twice.
 */
package com.cyratra.androidinternal.api;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

// keeps a handler to perform periodic visibility checks.
class SdkVisibilityCheckScheduler {

    private static final String TAG = "SdkVisibilityCheckScheduler";

    private boolean isRunning = false;
    private View observedView;
    private Handler mVisibilityMonitoringHandler;

    /**
     * Set by the first throttled scroll event; once true, the static poll stops reposting itself
     * and scroll-driven checks take over.
     */
    private boolean isViewInScrollableParent = false;

    // scroll monitoring variables
    private long mLastScrollCheckRescheduleTimestamp = 0;
    /**
     * A scroll event reschedules the check only if more than this many ms have passed since the
     * last reschedule; the timestamp starts at 0, so the first event always does.
     */
    private static final int RESCHEDULE_SCROLL_CHECK_STEP_MS = 100;
    /**
     * Each reschedule cancels the pending scroll check and posts it again this far ahead, so the
     * check runs only after scrolling settles.
     */
    private static final int AFTER_SCROLL_CHECK_DELAY_MS = 300;

    // prolonged visibility monitoring (static) variables
    private long mStartStaticMonitoringTimestamp;
    private static final int STATIC_VISIBILITY_CHECK_STEP_MS = 400;
    /**
     * Polls every 400 ms and stops reposting after 5000 ms: runs land at about 400, 800, … 4800
     * ms, each still inside the timeout and so reposting, then at 5200 ms, which sees the timeout
     * and checks one last time.
     */
    private static final int STATIC_VISIBILITY_CHECK_TIMEOUT_MS = 5000;
    private final String mPublisherId;

    public SdkVisibilityCheckScheduler(View observedView, String publisherId) {
        mPublisherId = publisherId;
        this.observedView = observedView;
        mVisibilityMonitoringHandler = TaboolaApi.getInstance(mPublisherId).getVisibilityMonitoringHandler();
    }

    /**
     * Does nothing once observedView is null, and ignores views of any other type.
     */
    private void performCheckOnView(View v) {
        if (observedView == null) {
            return;
        }

        if (v instanceof TBImageView) {
            ((TBImageView) observedView).checkVisibility();
        } else if(v instanceof TBTextView) {
            ((TBTextView) observedView).checkVisibility();
        }
    }

    private void startScrollMonitoring() {
        observedView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    private void startStaticMonitoring() {
        mStartStaticMonitoringTimestamp = System.currentTimeMillis();
        // The start time is taken here, so the timeout counts from each start and not from
        // construction.
        mVisibilityMonitoringHandler.postDelayed(performStaticCheckRunnable, STATIC_VISIBILITY_CHECK_STEP_MS);
    }

    private void stopScrollMonitoring() {
        // noinspection ConstantConditions
        observedView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        // Also cancels a scroll check that is already queued, so no check fires after stopping.
        mVisibilityMonitoringHandler.removeCallbacks(mPerformOnScrollCheckRunnable);
    }

    private void stopStaticMonitoring() {
        mVisibilityMonitoringHandler.removeCallbacks(performStaticCheckRunnable);
    }

    public synchronized void startVisibilityMonitoring() {
        if (!isRunning) {
            isRunning = true;
            startStaticMonitoring();
            startScrollMonitoring();
        }
    }

    public synchronized void stopVisibilityMonitoring() {
        if (isRunning) {
            isRunning = false;
            stopScrollMonitoring();
            stopStaticMonitoring();
        }
    }

    /**
     * With scroll events every 16 ms, reschedules happen about every 112 ms, and each one cancels
     * the pending 300 ms check. The check therefore runs only after events stop, 200–300 ms after
     * the last event.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            long now = System.currentTimeMillis();
            // Reschedule scroll check if enough time passed since last reschedule
            if (mLastScrollCheckRescheduleTimestamp + RESCHEDULE_SCROLL_CHECK_STEP_MS < now) {
                isViewInScrollableParent = true;
                mLastScrollCheckRescheduleTimestamp = now;
                mVisibilityMonitoringHandler.removeCallbacks(mPerformOnScrollCheckRunnable);
                mVisibilityMonitoringHandler.postDelayed(mPerformOnScrollCheckRunnable, AFTER_SCROLL_CHECK_DELAY_MS);
            }
        }
    };

    private Runnable mPerformOnScrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            performCheckOnView(observedView);
        }
    };

    private Runnable performStaticCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Timeout occurred
            boolean isTimeout = mStartStaticMonitoringTimestamp + STATIC_VISIBILITY_CHECK_TIMEOUT_MS < System.currentTimeMillis();

            // Reposting comes before the check so that, if the check finds the view visible and
            // stops monitoring, that stop also removes the run just posted.
            if (!isViewInScrollableParent && !isTimeout && mVisibilityMonitoringHandler != null) {
                mVisibilityMonitoringHandler.postDelayed(performStaticCheckRunnable, STATIC_VISIBILITY_CHECK_STEP_MS);
            }

            // Also runs on the timed-out pass, which gives the final check.
            performCheckOnView(observedView);
        }
    };
}
