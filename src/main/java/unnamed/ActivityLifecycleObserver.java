/*
 * Drives an app-wide lifecycle from per-activity callbacks by updating counters held in a shared
 * LifecycleManager. Pauses lower the resumed count, and when it reaches zero the manager's delayed
 * pause runnable is posted to run 700 ms later. Stops lower the started count and emit ON_STOP at
 * zero, but only after a pause has been sent. Before each activity is created, post-callbacks are
 * registered that handle the start and resume side.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleObserver extends ActivityCallbacksAdapter {
    final LifecycleManager manager;

    public ActivityLifecycleObserver(LifecycleManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only below API 29, the report fragment found by tag gets the manager's listener; the
        // cast requires that the fragment exists and is a LifecycleReportFragment.
        if (Build.VERSION.SDK_INT < 29) {
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((LifecycleReportFragment) fragment).processListener = this.manager.reportListener;
        }

    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        ColorUtils2.registerCallbacks(activity, new ActivityPostCallbacks(this.manager));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        --this.manager.resumedCounter;
        if (this.manager.resumedCounter == 0) {
            Handler handler = this.manager.handler;
            handler.postDelayed(this.manager.delayedPauseRunnable, 700L);
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --this.manager.startedCounter;
        if (this.manager.startedCounter == 0 && this.manager.pauseSent) {
            this.manager.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            this.manager.stopSent = true;
        }

    }
}
