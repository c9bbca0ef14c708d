package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * A screen that reports how far (in pixels) its content is scrolled.
 */
public interface UEScrollPositionListener {

    int getScrollPosition();
}
