package com.ue.projects.framework.uecoreeditorial;

/**
 * Told when the side menu opens and closes, so the screen can pause what plays behind it.
 */
public interface UEMenuObserver {

    void onMenuOpened();

    void onMenuClosed();

    boolean isMenuOpened();
}
