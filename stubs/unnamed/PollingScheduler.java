// Stand-in for the view-tree walker timer of the Open Measurement SDK (IAB OM SDK, served by no registry): the
// app-state listeners PollingController and ScreenKeepAwake call PollingScheduler.start() when the app comes to the
// foreground, and on leaving it remove tickRunnable from handler and drop the handler. Called members only; start()
// keeps the running state (a main-thread handler), the tick has no walk to run here.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PollingScheduler {
    public static Handler handler;

    public static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private PollingScheduler() {
    }

    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
