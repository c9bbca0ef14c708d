/*
 * Exposes a ScrollListener slot that scroll views can be given and queried.
 */
package com.gi.elmundo.main.guiatv.scroll;

public interface ScrollNotifier {

    public ScrollListener getScrollListener();

    public void setScrollListener(ScrollListener scrollListener);
}
