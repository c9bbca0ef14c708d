package com.cyratra.androidinternal.global_components.gueh;

import androidx.annotation.Keep;

/**
 * Handlers run on the crashing thread, one after another, and handle is called only when
 * isHandling returned true. All of them finish before the event is forwarded or the process exits.
 */
@Keep
public abstract class TaboolaExceptionHandler {
    /**
     * should handle uncaught error as defined by you and attempt to forward it further.
     */
    public abstract void handle(Throwable throwable);

    /**
     * return true if this handler is responsible for handling of given crash payload
     * use this method to selectively define which crashes you wish to handle. for example {@link SDKExceptionHandler}
     * will return true only if the crash comes from taboola sdk's internal libraries
     *
     * @param throwable - crash
     * @return boolean - True if the crash should be handled by given subclass
     */
    public abstract boolean isHandling(Throwable throwable);
}
