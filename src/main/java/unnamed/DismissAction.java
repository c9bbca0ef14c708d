package unnamed;

import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Change account" button of the device-limit dialog of a social login (kind 1, the only kind
 * built): signs out of the social account that was used, so another one can be picked. A Google
 * request wins when both are given; the Microsoft sign-out blocks, so it runs on its own thread.
 */
public final class DismissAction implements Function0<Unit> {
    public final int kind;
    public final SocialLoginHelper helper;
    public final GoogleIdTokenCredential authRequest;
    public final Account account;

    public DismissAction(int kind, SocialLoginHelper helper, GoogleIdTokenCredential authRequest, Account account) {
        this.kind = kind;
        this.helper = helper;
        this.authRequest = authRequest;
        this.account = account;
    }

    @Override
    public final Unit invoke() {
        // In the login role both host and secondary hold the registration activity.
        RegistroActivity activity = (RegistroActivity) this.helper.secondary;
        if (activity != null) {
            if (this.authRequest != null) {
                activity.clearCredentials();
            } else if (this.account != null && activity.msalClient != null) {
                new Thread(new TaskRunner6(18, activity)).start();
            }
        }
        return Unit.INSTANCE;
    }
}
