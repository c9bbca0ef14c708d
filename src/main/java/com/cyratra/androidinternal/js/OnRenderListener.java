/*
 * Callbacks reporting a WebView render outcome: placement count on success, error text on failure.
 */
package com.cyratra.androidinternal.js;

import android.webkit.WebView;

import androidx.annotation.Keep;

@Keep
public interface OnRenderListener {
    void onRenderSuccessful(WebView view, String activityName, int placementsCount);
    void onRenderFailed(WebView view, String activityName, String error);
}
