package unnamed;

import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Manage" button of the device-limit dialog of a social login: opens the manage-sessions screen
 * with the open sessions (the work of ManageSessionsAction, which takes the same values).
 */
public final class RetryAction implements Function0<Unit> {
    public final ManageSessionsAction manageSessions;

    public RetryAction(SocialLoginHelper helper, RegistroActivity activity, UserSession session, GoogleIdTokenCredential authRequest, Account account, String source) {
        this.manageSessions = new ManageSessionsAction(helper, activity, session, authRequest, account, source);
    }

    @Override
    public final Unit invoke() {
        this.manageSessions.invoke();
        return Unit.INSTANCE;
    }
}
