package com.ue.projects.framework.ueregistro.listener;

/**
 * The app's Microsoft sign-in, which the registration screens start and end.
 */
public interface MicrosoftSignInInterface {

    void onMicrosoftSignInClicked();

    void onMicrosoftSingOut();
}
