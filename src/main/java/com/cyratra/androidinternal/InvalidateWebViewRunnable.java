/*
 * Runnable that holds one widget and calls its invalidateWebView each time it runs, giving a
 * delayed redraw after scrolling.
 */
package com.cyratra.androidinternal;

class InvalidateWebViewRunnable implements Runnable {
    public InvalidateWebViewRunnable(TaboolaWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        widget.invalidateWebView();
    }

    private final TaboolaWidget widget;
}
