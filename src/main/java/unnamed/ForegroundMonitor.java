package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the app-wide foreground monitor: registers itself for the activity lifecycle of the
 * application and keeps the ForegroundListeners that a subclass (ForegroundDetector) tells about
 * foreground and background edges. The lifecycle callbacks do nothing here.
 */
public abstract class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public ForegroundMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    // A listener added twice is told once.
    public void addListener(ForegroundListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
