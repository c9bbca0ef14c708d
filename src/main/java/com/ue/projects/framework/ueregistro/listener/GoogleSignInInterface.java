package com.ue.projects.framework.ueregistro.listener;

/**
 * The app's Google sign-in, which the registration screens start and end.
 */
public interface GoogleSignInInterface {

    void onSignInClicked();

    void googleSingOut();
}
