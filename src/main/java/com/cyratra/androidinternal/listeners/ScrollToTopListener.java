package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

/**
 * Listen to scroll events of the Taboola widget.
 */
@Keep
public interface ScrollToTopListener {
    /** called when the Taboola widget is at its top */
    void onTaboolaWidgetOnTop();
}
