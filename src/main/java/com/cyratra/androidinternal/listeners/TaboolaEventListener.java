/*
 * Callbacks for a clicked item, given its URL and organic flag and returning a boolean, and for a
 * widget reporting its new height.
 */
package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.TaboolaWidget;

@Keep
public interface TaboolaEventListener {
    boolean taboolaViewItemClickHandler(String url, boolean organic);
    void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int height);
}
