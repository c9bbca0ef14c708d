package com.gi.elmundo.main.utils;

import android.view.View;

/**
 * Wraps Utils.restoreClickable for one view so it can be posted as a Runnable.
 */
public final class PreventMultiClickRunnable implements Runnable {

    public final View view;

    public PreventMultiClickRunnable(final View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Utils.restoreClickable(this.view);
    }

}
