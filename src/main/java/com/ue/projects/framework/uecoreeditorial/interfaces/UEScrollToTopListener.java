package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * A screen that can scroll its content back to the top (when its tab is selected again).
 */
public interface UEScrollToTopListener {

    void scrollToTop();
}
