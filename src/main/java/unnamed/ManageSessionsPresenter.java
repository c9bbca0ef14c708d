package unnamed;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.microsoft.identity.client.Account;

/**
 * Buttons of the manage-sessions screen opened when a social login reached the limit of devices
 * (named twin: the registration framework's DeviceSessionsButtonClickListener). "Continue" checks
 * the social identity again, which logs in now that a session was closed; "continue on this
 * device" closes the oldest session and logs in.
 */
public final class ManageSessionsPresenter {
    public final SocialLoginHelper loginHelper;
    public final GoogleIdTokenCredential authRequest;
    public final Account account;
    public final String source;
    public final UserSession session;

    public ManageSessionsPresenter(SocialLoginHelper loginHelper, GoogleIdTokenCredential authRequest, Account account, String source, UserSession session) {
        this.loginHelper = loginHelper;
        this.authRequest = authRequest;
        this.account = account;
        this.source = source;
        this.session = session;
    }

    public final void onContinueClicked() {
        this.loginHelper.sendSocialRegistration(this.authRequest, this.account, this.source);
    }

    public final void onContinueThisDeviceClicked() {
        this.loginHelper.launchSocialFlow(this.authRequest, this.account, this.source, this.session);
    }
}
