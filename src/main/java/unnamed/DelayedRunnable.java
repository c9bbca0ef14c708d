/*
 * Runnable that, for kind 0, stores a new device volume on the keep-awake callback and pushes a
 * setDeviceVolume call into the web view of every registered ad session; other kinds do nothing.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Runnable target;
    public final float volume;

    public DelayedRunnable(Runnable runnable, float f, int i) {
        this.kind = i;
        this.target = runnable;
        this.volume = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // target must be a SwitchRunnable wrapping a VolumeObserver, or this cast fails.
                ScreenKeepAwake callback = ((VolumeObserver) ((SwitchRunnable) this.target).target).callback;
                callback.volume = this.volume;
                SharedLists registry = callback.session;
                // Lazily falls back to the shared registry and keeps it for later runs.
                if (registry == null) {
                    registry = SharedLists.instance;
                    callback.session = registry;
                }
                // Iterates a read-only view, so the loop cannot change the registry's item list.
                Iterator iterator = Collections.unmodifiableCollection(registry.items).iterator();
                while (iterator.hasNext()) {
                    AdSessionStatePublisher context = ((AdSession) iterator.next()).context;
                    UtilityHub.KIND_EIGHT.injectOmidCall(context.webView(), "setDeviceVolume", new Object[]{this.volume, context.id});
                }
                return;
            }
        }
    }
}
