package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.dialog.UEDialogLimitDevices;

import kotlin.Unit;

/**
 * Target of the sessions request that an email/password login starts when the registry answers that
 * the account reached its limit of devices (LoginResponseHandler.onError, code 460, through
 * MultiTypeHandler4 kind 13): shows the device-limit dialog with the open sessions (as ServiceDispatcher
 * does for a social login; named twin: the framework's UERegistroActivity.openLimitSessionDialog).
 * "Continue" closes the oldest session and logs in again with the same credentials
 * (RegistroActivity.deleteLastSession, whose PendingSessionCallback repeats performLogin); "manage" opens
 * the manage-sessions screen with the sessions, where each can be closed; "change account" leaves the
 * user on the login form (the dialog has already closed itself).
 */
public final class LoginLimitDialogListener implements SessionDialogListener {
    public final RegistroActivity activity;
    public final String email;
    public final String password;
    public final String cspValue;
    public final boolean showEffects;

    public LoginLimitDialogListener(RegistroActivity activity, String email, String password, String cspValue, boolean showEffects) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.cspValue = cspValue;
        this.showEffects = showEffects;
    }

    @Override
    public void showDialog(Object obj) {
        final UserSession session = (UserSession) obj;
        new UEDialogLimitDevices(activity, session.maxSessions,
                () -> {
                    activity.deleteLastSession(email, password, cspValue, showEffects, session);
                    return Unit.INSTANCE;
                },
                () -> {
                    openManageSessions(session);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE).show();
    }

    /** The same screen and transaction as ManageSessionsAction, without a social-login presenter. */
    public void openManageSessions(UserSession session) {
        ManageSessionsFragment fragment = new ManageSessionsFragment();
        if (!session.sessions.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_SESSION", session);
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.add(R.id.frameLayoutUERegistro, fragment, "FragmentManageSessions");
        transaction.addToBackStack("FragmentManageSessions");
        transaction.commit();
    }
}
