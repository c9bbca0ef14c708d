package unnamed;

import android.animation.ValueAnimator;

/**
 * Keeps the scheduler's animator duration scale in step with the system setting: each change
 * reported by ValueAnimator is stored in the scheduler of the observer.
 */
public final class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    public final DurationScaleObserver observer;

    public ScaleChangeListener(DurationScaleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(float scale) {
        this.observer.callbackDispatcher.durationScale = scale;
    }
}
