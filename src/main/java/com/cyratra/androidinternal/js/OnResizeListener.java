/*
 * Callbacks reporting a WebView's new content height and orientation changes to the host.
 */
package com.cyratra.androidinternal.js;

import android.webkit.WebView;

import androidx.annotation.Keep;

@Keep
public interface OnResizeListener {
    void onResize(WebView view, String activityName, int currentHeight);
    void onOrientationChange(WebView view, int orientation);
}
