package unnamed;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Answer to closing the oldest session when the login reached the limit of devices. Once the
 * service confirms it ("OK"), the session leaves the list and the login is sent again with the
 * same credentials; any other answer shows the generic error dialog. The framework's
 * DeleteOldestSessionListener does the same for UERegistroActivity.
 */
public final class PendingSessionCallback implements ResultCallback {
    public final UserSession session;
    public final int position;
    public final RegistroActivity activity;
    public final String email;
    public final String password;
    public final String phone;
    public final boolean acceptConditions;

    public PendingSessionCallback(UserSession session, int position, RegistroActivity activity, String email,
                                  String password, String phone, boolean acceptConditions) {
        this.session = session;
        this.position = position;
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.acceptConditions = acceptConditions;
    }

    @Override
    public void onResult(ActiveSessionUi activeSessionUi, ApiResponse apiResponse) {
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            if (position >= 0 && position < session.sessions.size())
                session.sessions.remove(position);
            activity.performLogin(email, password, phone, acceptConditions);
        } else {
            activity.hideLoading();
            UtilUERegistro.showGenericError(activity);
        }
    }
}
