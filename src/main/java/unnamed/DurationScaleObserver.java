/*
 * Keeps a scheduler and an animator duration-scale listener, and detaches that listener from
 * ValueAnimator when asked.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleObserver {
    public final ChoreographerScheduler callbackDispatcher;
    public ValueAnimator.DurationScaleChangeListener durationScaleListener;

    public DurationScaleObserver(ChoreographerScheduler choreographerScheduler) {
        this.callbackDispatcher = choreographerScheduler;
    }

    public final boolean unregisterListener() {
        boolean unregisterDurationScaleChangeListener = ValueAnimator.unregisterDurationScaleChangeListener(this.durationScaleListener);
        // Cleared after the call, so a second unregister passes null instead of the old listener.
        this.durationScaleListener = null;
        return unregisterDurationScaleChangeListener;
    }
}
