package com.ue.projects.framework.ueregistro.listener;

/**
 * Told when the user's session has been closed.
 */
public interface OnLogoutInterface {

    void onLogout();
}
