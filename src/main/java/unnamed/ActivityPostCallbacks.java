/*
 * Handles the start and resume side for the pause and stop observer: resume is passed to the
 * manager, and the first started activity after a stop emits ON_START and clears stopSent, so it
 * fires once per stop.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPostCallbacks extends ActivityCallbacksAdapter {
    final LifecycleManager manager;

    public ActivityPostCallbacks(LifecycleManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        this.manager.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        ++this.manager.startedCounter;
        if (this.manager.startedCounter == 1 && this.manager.stopSent) {
            this.manager.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            this.manager.stopSent = false;
        }

    }
}
