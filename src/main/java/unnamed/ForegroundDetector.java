/*
 * Tracks how many activities are started and turns the 0-to-1 and 1-to-0 edges of that count into
 * foreground and background notifications for the listeners held by ForegroundMonitor.
 * onActivityStarted and onActivityStopped share startedActivityCount, so the platform must drive
 * them in start/stop order for the edges to line up. The very first foreground edge only stamps
 * the time and is swallowed. Later foreground edges, and every background edge, go to each
 * listener whose isHandled() is false.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundDetector extends ForegroundMonitor {

    public ForegroundDetector(final Application application) {
        super(application);
    }
    /**
     * Counts activities between onStart and onStop. The stop path clamps it at zero, so a stop
     * without a matching start cannot drive it negative.
     */
    public volatile int startedActivityCount = 0;
    /**
     * Set on the first 0-to-1 edge so that edge never notifies listeners. For example: start A
     * gives 1 and is swallowed, stop A gives 0 and background fires, start A again gives 1 and
     * foreground fires.
     */
    public volatile boolean firstStartConsumed = false;
    /**
     * Wall-clock milliseconds of the first 0-to-1 edge. It stays null until then, is written once
     * and is never reset.
     */
    public volatile Long firstForegroundTimestamp = null;
    public final LifecycleObserver lifecycleCallbacks = new LifecycleObserver(this);

    @Override
    public void onActivityStarted(final Activity activity) {
        startedActivityCount++;
        Logger3.log(
            "ule",
            "New Activity counted: " + activity.getClass().getSimpleName() + " — startedActivityCount now = " + startedActivityCount
        );

        // A count of 2 or more means another activity was already started, so this start cannot be
        // a foreground edge.
        if (startedActivityCount != 1) {
            Logger3.log(
                "ule",
                "In-app Activity transition (count > 1) — not a foreground edge, skipping"
            );
            return;
        }

        if (firstForegroundTimestamp == null) {
            firstForegroundTimestamp = System.currentTimeMillis();
            Logger3.log(
                "ule",
                "First foreground since SDK init — stamping firstForegroundTimestamp = " + firstForegroundTimestamp + " (one-shot, later foreground returns leave it as is)"
            );
        }

        if (!firstStartConsumed) {
            firstStartConsumed = true;
            Logger3.log("ule", "First start consumed — not firing foreground");
            return;
        }

        Logger3.log(
            "ule",
            "Entered foreground — fanning out to " + listeners.size() + " listener(s)"
        );
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or removed from
        // inside a callback does not disturb this loop.
        for (final ForegroundListener listener : (CopyOnWriteArrayList<ForegroundListener>) listeners) {
            if (!listener.isHandled()) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        if (startedActivityCount <= 0) {
            Logger3.log(
                "ule",
                "Activity stopped: " + activity.getClass().getSimpleName() + " — count already 0, clamp applied (start was missed, likely Taboola.init ran after this Activity's onStart)"
            );
            return;
        }

        startedActivityCount--;
        Logger3.log(
            "ule",
            "Activity stopped: " + activity.getClass().getSimpleName() + " — startedActivityCount now = " + startedActivityCount
        );

        // Only the stop that brings the count to 0 is a background edge. It fires even when the
        // swallowed first start was the only foreground edge so far.
        if (startedActivityCount != 0) {
            return;
        }

        Logger3.log(
            "ule",
            "Entered background — fanning out to " + listeners.size() + " listener(s)"
        );
        for (final ForegroundListener listener : (CopyOnWriteArrayList<ForegroundListener>) listeners) {
            if (!listener.isHandled()) {
                listener.onBackground();
            }
        }
    }

}
