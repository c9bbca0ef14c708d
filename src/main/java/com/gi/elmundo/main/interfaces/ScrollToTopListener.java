/*
 * A single-method callback that asks the implementer to scroll back to the top.
 */
package com.gi.elmundo.main.interfaces;

public interface ScrollToTopListener {
    void scrollToTop();
}
