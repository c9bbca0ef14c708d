/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. An activity start
 * marks it foreground, and each activity stop recomputes the state from the current process
 * importance or a subclass override. Each change goes to the dispatchForeground hook and to the
 * listener, but only while enabled is set. The foreground state is updated even while disabled, so
 * enabling later does not replay a missed change.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public boolean enabled;
    public BooleanCallback2 listener;
    public boolean foreground;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the change from background to foreground is reported; further starts while already
        // in the foreground do nothing.
        if (!foreground) {
            foreground = true;
            if (enabled) {
                dispatchForeground(true);
                // The listener is read once into a local so the null check and the call use the
                // same reference.
                BooleanCallback2 listener = this.listener;
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // 100 is the foreground process importance
        boolean newForegroundState = StringBuilderHelper.currentProcessInfo().importance == 100 || this.isForegroundForced();
        // Example: importance 100 while already in the foreground changes nothing. Any other
        // importance, with no forced override, switches the state to false and reports false.
        if (foreground != newForegroundState) {
            foreground = newForegroundState;
            if (enabled) {
                this.dispatchForeground(newForegroundState);
                BooleanCallback2 listener = this.listener;
                if (listener != null) {
                    listener.onResult(newForegroundState);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Subclass hook: returning true keeps the app counted as foreground whatever its process
     * importance.
     */
    public boolean isForegroundForced() {
        return false;
    }

    /**
     * Subclass hook called on each reported change; it does nothing here.
     */
    public void dispatchForeground(boolean isForeground) {
    }
}
