/*
 * Lazily created singleton listener. A true result starts PollingScheduler; a false one removes
 * its pending tick callback and clears its shared handler.
 */
package unnamed;

import android.os.Handler;

public final class PollingController implements PollingListener {
    public static PollingController INSTANCE;
    public StateNotifier notifier;
    public VolumeChangeObserver volumeObserver;
    public float volumeLevel;

    public static PollingController getInstance() {
        PollingController pollingController = INSTANCE;
        if (pollingController == null) {
            // A StartupHook is created and not kept before the instance is built.
            new StartupHook();
            PollingController pollingController2 = new PollingController();
            pollingController2.volumeLevel = 0.0f;
            INSTANCE = pollingController2;
            return pollingController2;
        }
        return pollingController;
    }

    @Override // unnamed.PollingListener
    public final void onResult(boolean z) {
        if (z) {
            PollingScheduler.start();
            return;
        }
        Handler handler = PollingScheduler.handler;
        // A null handler means no tick is pending, so nothing is removed. Clearing it afterwards
        // makes repeated false results do nothing.
        if (handler != null) {
            handler.removeCallbacks(PollingScheduler.tickRunnable);
            PollingScheduler.handler = null;
        }
    }
}
