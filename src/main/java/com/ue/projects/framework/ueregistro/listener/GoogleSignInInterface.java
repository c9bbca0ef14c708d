package com.ue.projects.framework.ueregistro.listener;

/**
 * The app's Google sign-in, which the registration screens start and end.
 */
public interface GoogleSignInInterface {

    void onSignInClicked();

    /** The same start of the Google sign-in, under the name the newer screens use. */
    default void onGoogleSignInClicked() {
        onSignInClicked();
    }

    void googleSingOut();
}
