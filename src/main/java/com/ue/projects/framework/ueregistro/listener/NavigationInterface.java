package com.ue.projects.framework.ueregistro.listener;

/**
 * Implemented by registration screens that keep their own back navigation. The activity lets the
 * screen go back itself only when it shows the close icon in the menu and can still go back.
 */
public interface NavigationInterface {

    boolean showCloseIconToMenu();

    boolean canGoBack();

    void goBack();
}
