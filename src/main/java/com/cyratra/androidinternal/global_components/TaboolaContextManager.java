/*
 * Holds one process-wide application Context in a lazily created singleton, so code without its
 * own Context can reach it; getApplicationContext returns null until setApplicationContext has
 * run.
 */
package com.cyratra.androidinternal.global_components;

import android.content.Context;

import com.cyratra.androidinternal.utils.Logger;

public class TaboolaContextManager {

    private static final String TAG = TaboolaContextManager.class.getSimpleName();

    private static TaboolaContextManager instance;
    private Context applicationContext;

    private TaboolaContextManager() {
    }

    public static TaboolaContextManager getInstance() {
        if (instance == null) {
            instance = new TaboolaContextManager();
        }
        return instance;
    }

    public String getPackageName() {
        // Before a context is set, this returns an empty string rather than failing.
        if (applicationContext == null) {
            Logger.d(TAG, "getPackageName | applicationContext is null, can't supply packageName.");
            return "";
        }

        return applicationContext.getPackageName();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
