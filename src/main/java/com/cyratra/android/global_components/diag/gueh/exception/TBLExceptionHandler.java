package com.cyratra.android.global_components.diag.gueh.exception;

import androidx.annotation.Keep;

/**
 * A handler of uncaught exceptions registered with the SDK. Handlers run on the crashing thread, one
 * after another, and handle is called only when isHandling returned true.
 */
@Keep
public abstract class TBLExceptionHandler {

    /**
     * Handles the uncaught error as defined by the subclass.
     */
    public abstract void handle(Throwable throwable);

    /**
     * Returns true if this handler is responsible for the given crash.
     */
    public abstract boolean isHandling(Throwable throwable);
}
