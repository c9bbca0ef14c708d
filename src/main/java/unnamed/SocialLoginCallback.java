package unnamed;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Social-login counterpart of PendingSessionCallback: once the chosen session of the user has been
 * closed ("OK"), it is dropped from the list and the social login is sent again with the same
 * credential and origin; any other answer hides the progress and shows the generic error.
 */
public final class SocialLoginCallback implements ResultCallback {
    public final UserSession session;
    public final int position;
    public final SocialLoginHelper helper;
    public final GoogleIdTokenCredential authRequest;
    public final Account account;
    public final String source;

    public SocialLoginCallback(UserSession session, int position, SocialLoginHelper helper,
                               GoogleIdTokenCredential authRequest, Account account, String source) {
        this.session = session;
        this.position = position;
        this.helper = helper;
        this.authRequest = authRequest;
        this.account = account;
        this.source = source;
    }

    @Override
    public void onResult(ActiveSessionUi activeSessionUi, ApiResponse apiResponse) {
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            if (position >= 0 && position < session.sessions.size())
                session.sessions.remove(position);
            helper.sendSocialRegistration(authRequest, account, source);
        } else {
            RegistroActivity activity = (RegistroActivity) helper.host;
            // Without a host activity there is nothing to show the error on.
            if (activity != null) {
                activity.hideLoading();
                UtilUERegistro.showGenericError(activity);
            }
        }
    }
}
