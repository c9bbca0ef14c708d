/*
 * Receives the outcome of the MSAL single-account sign-in that
 * RegistroActivity.startMicrosoftSignIn starts, and routes it back to that activity. On success
 * the signed-in account goes to SocialLoginHelper as a registration with the "registro" origin. An
 * error whose text reports an already signed-in user starts a background task built from the
 * activity.
 */
package com.ue.projects.framework.ueregistro.activity;

import android.util.Log;

import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.SocialLoginHelper;
import unnamed.TaskRunner6;

public final class MicrosoftSignInCallback implements AuthenticationCallback {
    public final RegistroActivity activity;

    public MicrosoftSignInCallback(RegistroActivity registroActivity) {
        this.activity = registroActivity;
    }

    public final void onError(MsalException msalException) {
        Log.d("RegistroActivity", "MicrosoftAuth login error: " + msalException);
        // The test is on the exception's text, so any other wording takes no action. The thread
        // starts only while the activity holds an MSAL client, which onCreate receives
        // asynchronously from loadMicrosoftSignClient.
        if (msalException.toString().contains("already signed")) {
            Log.e("LOGINSOCIAL", "llego aquí onMicrosoftSingOut");
            RegistroActivity activity = this.activity;
            if (activity.msalClient != null) {
                new Thread(new TaskRunner6(18, activity)).start();
            }
        }
    }

    /**
     * The signed-in Microsoft account goes to the social login check, as a Google account does (MSAL's
     * accounts are Account objects).
     */
    @Override
    public final void onSuccess(IAuthenticationResult authenticationResult) {
        new SocialLoginHelper(this.activity, this.activity, null).sendSocialRegistration(null, (Account) authenticationResult.getAccount(), "registro");
    }

    /** A sign-in the user cancels is only logged. */
    @Override
    public final void onCancel() {
        Log.d("RegistroActivity", "MicrosoftAuth login cancelled");
    }
}
