/*
 * Installs a replacement default uncaught-exception handler for all threads and can put the
 * previous one back. The network constructor builds the handler list, registers an
 * SDKExceptionHandler and then asks the subclass, through getGUEHBehaviour, for the handler to
 * install. start() saves the current default in mAndroidDefaultHandler before swapping it out, so
 * stop() can restore it and the installed handler can forward to it. Subclasses read
 * mAndroidDefaultHandler, mLastThrownException and the handler list from inside that installed
 * handler.
 */
package com.cyratra.androidinternal.global_components.gueh;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;

public abstract class GlobalUncaughtExceptionHandler {
    @Keep
    protected static final String TAG = GlobalUncaughtExceptionHandler.class.getSimpleName();

    private boolean mIsEnabled = false;

    private Thread.UncaughtExceptionHandler mTaboolaGenericExceptionHandler;
    protected Thread.UncaughtExceptionHandler mAndroidDefaultHandler;

    protected Throwable mLastThrownException;

    protected ArrayList<TaboolaExceptionHandler> mTaboolaExceptionHandlerList;


    public GlobalUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        mTaboolaGenericExceptionHandler = uncaughtExceptionHandler;
    }

    public GlobalUncaughtExceptionHandler(NetworkManager networkManager, Context context) {
        // The list must exist before the next line registers into it and before any crash walks
        // it.
        mTaboolaExceptionHandlerList = new ArrayList<>();
        registerExceptionHandler(new SDKExceptionHandler(context, networkManager));
        // Called after registration, so the returned handler sees a list that already holds the
        // SDK handler.
        mTaboolaGenericExceptionHandler = getGUEHBehaviour();
    }


    public abstract Thread.UncaughtExceptionHandler getGUEHBehaviour();


    /**
     * A current default whose toString contains TAG counts as already installed, so start() leaves
     * both the saved handler and the default untouched.
     */
    private boolean checkRedundantStart(Thread.UncaughtExceptionHandler currentHandler) {
        if (currentHandler != null && currentHandler.toString().contains(TAG)) {
            Logger.d(TAG, "GlobalUncaughtExceptionHandler | start | GUEH.start() found current handler to be GUEH, avoiding looping error.");
            return true;
        }
        return false;
    }

    /**
     * Compares localized messages only: when either throwable or its message is null this returns
     * false, so two exceptions with null messages never count as the same.
     */
    public boolean checkSameException(Throwable exception, Throwable lastThrownException) {
        if (exception != null && exception.getLocalizedMessage() != null && lastThrownException != null && lastThrownException.getLocalizedMessage() != null) {
            Logger.d(TAG, "Incoming exception is the same as last one thrown in this session. Suspecting cycle, not handling.");
            return exception.getLocalizedMessage().equals(lastThrownException.getLocalizedMessage());
        }
        return false;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void registerExceptionHandler(TaboolaExceptionHandler exceptionHandler) {
        mTaboolaExceptionHandlerList.add(exceptionHandler);
    }

    public GlobalUncaughtExceptionHandler start() {
        final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();

        // On a redundant start mIsEnabled keeps its old value.
        if (checkRedundantStart(currentHandler)) {
            Logger.e(TAG, "GlobalUncaughtExceptionHandler | start | redundantStart detected, not setting GUEH.");
            return this;
        }

        // Saved before the swap; without it stop() and the forwarding in subclasses would have
        // nothing to return to.
        mAndroidDefaultHandler = currentHandler;

        Thread.setDefaultUncaughtExceptionHandler(mTaboolaGenericExceptionHandler);

        mIsEnabled = true;
        return this;
    }

    public void stop() {
        // Restores whatever start() saved; if start() never saved one, this sets a null default.
        Thread.setDefaultUncaughtExceptionHandler(mAndroidDefaultHandler);
        mIsEnabled = false;
    }

    /**
     * Calls start() or stop() only when the requested state differs from mIsEnabled, so repeated
     * toggle(true) is a no-op.
     */
    public void toggle(boolean shouldBeEnabled) {
        if (shouldBeEnabled && !mIsEnabled) {
            start();
        } else if (!shouldBeEnabled && mIsEnabled) {
            stop();
        }
    }
}
