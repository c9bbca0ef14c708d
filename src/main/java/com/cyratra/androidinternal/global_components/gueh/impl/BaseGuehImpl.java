package com.cyratra.androidinternal.global_components.gueh.impl;

import android.content.Context;

import com.cyratra.androidinternal.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.cyratra.androidinternal.global_components.gueh.TaboolaExceptionHandler;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

/**
 * Base GUEH implementation, shouldReturnEventToSystem defines what should be done with the incoming event
 * by default, taboola will send the incoming throwable object to its own custom handling chain.
 * optionally, the first default android handler (which is the GUEH - global unhandled exception
 * handler for all threads), can be returned the event via {@link Thread.UncaughtExceptionHandler#uncaughtException(Thread, Throwable)}
 */
public abstract class BaseGuehImpl extends GlobalUncaughtExceptionHandler {

    public BaseGuehImpl(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        super(uncaughtExceptionHandler);
    }

    public BaseGuehImpl(NetworkManager networkManager, Context context) {
        super(networkManager, context);
    }

    public abstract boolean shouldReturnEventToSystem();

    @Override
    public Thread.UncaughtExceptionHandler getGUEHBehaviour() {
        // A new instance on every call; the installed one is the instance created in the
        // constructor.
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable exception) {
                // A null throwable bypasses the registered handlers and goes straight to the
                // captured handler.
                if (exception == null) {
                    mAndroidDefaultHandler.uncaughtException(thread, null);
                    return;
                }

                // A crash whose localized message matches the previous one exits with status 0
                // without running the handlers again.
                if (checkSameException(exception, mLastThrownException)) {
                    Logger.d(TAG, "taboolaExceptionHandler | GUEH.start() found current handler to be GUEH, avoiding looping error.");
                    System.exit(0);
                }
                // Recorded before the handlers run, so the next crash is compared against this one
                // even if a handler is slow.
                mLastThrownException = exception;

                // Every matching handler runs, in registration order; one match does not stop
                // later handlers.
                for (TaboolaExceptionHandler exceptionHandler: mTaboolaExceptionHandlerList) {
                    try {
                        if (exceptionHandler.isHandling(exception)) {
                            exceptionHandler.handle(exception);
                        }
                    } catch (Throwable handlerError) {
                        Logger.d(TAG, "Exception handler failed: " + handlerError.getLocalizedMessage());
                    }
                }

                // Either the captured prior handler gets the event, or the process exits with
                // status 0.
                if (shouldReturnEventToSystem()) {
                    Logger.d(TAG, "Returning the following exception to prior exception handler: " + exception.getLocalizedMessage());
                    mAndroidDefaultHandler.uncaughtException(thread, exception);
                } else {
                    System.exit(0);
                }
            }
        };
    }
}
