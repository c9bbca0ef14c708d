package com.ue.projects.framework.ueregistro.listener;

/**
 * Told when the user logs in or out.
 */
public interface OnChangeRegistroStatus {

    void onLoginUsuario(String status);

    /**
     * @param nilLogin the user's NIL value before the logout; null when it was not known
     */
    void onLogoutUsuario(String status, String nilLogin);
}
