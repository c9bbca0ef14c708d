package com.cyratra.android.global_components.diag.gueh.exception;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;

/**
 * Process-wide default uncaught-exception handler of the SDK. register() installs it and keeps the
 * handler it replaced in previousHandler, so it can be put back and events can be forwarded to it.
 */
public abstract class TBLGlobalUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    protected static final String TAG = TBLGlobalUncaughtExceptionHandler.class.getSimpleName();

    public final TBLNetworkManager networkManager;
    public final ArrayList<TBLExceptionHandler> exceptionHandlers = new ArrayList<>();
    public Thread.UncaughtExceptionHandler previousHandler;
    public boolean registered = false;
    protected Throwable lastThrownException;

    public TBLGlobalUncaughtExceptionHandler(TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    /**
     * True when the event goes on to the previously installed handler after the SDK handlers ran;
     * false ends the process.
     */
    public abstract boolean isEnabled();

    /**
     * Installs this handler as the default one. When it is installed already nothing changes, so
     * previousHandler never points back at this handler.
     */
    public void register() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == this) {
            TBLLogger.d(TAG, "register | handler already installed, not setting it again.");
            registered = true;
            return;
        }
        previousHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(this);
        registered = true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // A crash whose message equals the previous one is taken as a loop and not handled again.
        if (exception != null && lastThrownException != null && exception.getLocalizedMessage() != null
                && exception.getLocalizedMessage().equals(lastThrownException.getLocalizedMessage())) {
            TBLLogger.d(TAG, "Incoming exception is the same as last one thrown in this session. Suspecting cycle, not handling.");
            forward(thread, exception);
            return;
        }
        lastThrownException = exception;
        if (exception != null) {
            // Every matching handler runs, in registration order. A failing handler does not stop
            // the others.
            for (TBLExceptionHandler handler : new ArrayList<>(exceptionHandlers)) {
                try {
                    if (handler.isHandling(exception)) {
                        handler.handle(exception);
                    }
                } catch (Throwable t) {
                    TBLLogger.e(TAG, "uncaughtException | handler failed: " + t.getMessage());
                }
            }
        }
        forward(thread, exception);
    }

    private void forward(Thread thread, Throwable exception) {
        if (isEnabled()) {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, exception);
            }
        } else {
            System.exit(0);
        }
    }
}
