package com.ue.projects.framework.ueregistro.listener;

import android.app.Activity;

import java.util.List;

/**
 * Events of the login and registration screens, for the app to track them, and the links of those
 * screens, which the app opens.
 */
public interface OnRegistroEventListener {

    void onEvent(String event);

    void onEventLoginOpened();

    void onEventLoginNextClicked();

    void onEventLoginCreateAccountClicked();

    void onEventLoginPasswordOpened();

    void onEventLoginPasswordInitSessionClicked();

    void onEventCreateAccountOpened();

    void onEventCreateAccountClicked();

    void onEventCreateAccountBackToLoginClicked();

    /**
     * A new account was created; social says whether it came from a social network and nil is
     * the user's id.
     */
    void onEventRegistered(String social, String nil);

    void onNewsletterActiveChanged(List<String> newsletters);

    /** The user left the registration without finishing it. */
    void onCancel();

    void openLink(Activity activity, String url);
}
