/*
 * Holds one process-wide HandlerWrapper whose Handler posts to the main Looper and is created at
 * class initialization.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    public static final HandlerWrapper MAIN_HANDLER;

    static {
        HandlerWrapper wrapper = new HandlerWrapper();
        wrapper.handler = new Handler(Looper.getMainLooper());
        MAIN_HANDLER = wrapper;
    }
}
