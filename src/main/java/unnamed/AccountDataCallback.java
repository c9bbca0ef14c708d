package unnamed;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * What a login goes on with once the account data has loaded (PersonalDataTask): the activity,
 * the login's response, whether the account screen opens afterwards and where the registration
 * came from.
 */
public final class AccountDataCallback {
    public final RegistroActivity activity;
    public final ApiResponse response;
    public final boolean loginFlag;
    public final String source;

    public AccountDataCallback(RegistroActivity activity, ApiResponse response, boolean loginFlag, String source) {
        this.activity = activity;
        this.response = response;
        this.loginFlag = loginFlag;
        this.source = source;
    }
}
