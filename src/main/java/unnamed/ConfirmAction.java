package unnamed;

import com.microsoft.identity.client.Account;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Continue" button of the device-limit dialog of a social login: the oldest open session is
 * closed and the login goes on with the same Google request or Microsoft account.
 */
public final class ConfirmAction implements Function0<Unit> {
    public final SocialLoginHelper helper;
    public final GoogleIdTokenCredential authRequest;
    public final Account account;
    public final String source;
    public final UserSession session;

    public ConfirmAction(SocialLoginHelper helper, GoogleIdTokenCredential authRequest, Account account, String source, UserSession session) {
        this.helper = helper;
        this.authRequest = authRequest;
        this.account = account;
        this.source = source;
        this.session = session;
    }

    @Override
    public final Unit invoke() {
        this.helper.launchSocialFlow(this.authRequest, this.account, this.source, this.session);
        return Unit.INSTANCE;
    }
}
