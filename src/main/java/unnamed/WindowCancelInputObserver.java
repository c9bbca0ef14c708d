/*
 * Lifecycle observer that, once its host activity reaches ON_STOP, cancels any input events still
 * pending on the window's decor view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowCancelInputObserver implements RequestHandler3 {
    public final HostActivity activity;

    public WindowCancelInputObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void process(LifecycleProvider dispatcher, LifecycleEvent request) {
        if (request == LifecycleEvent.ON_STOP) {
            Window window = this.activity.getWindow();
            if (window != null) {
                // peekDecorView does not create a decor view, so a window that has none yet is
                // skipped.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    decorView.cancelPendingInputEvents();
                }
            }
        }
    }
}
