package unnamed;

import android.os.Handler;

/**
 * Holder of the Handler that MainHandlerHolder binds to the main looper; posted work runs on that handler's thread.
 */
public final class HandlerWrapper {
    public Handler handler;
}
