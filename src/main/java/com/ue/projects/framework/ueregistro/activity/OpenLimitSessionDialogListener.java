package com.ue.projects.framework.ueregistro.activity;

import com.ue.projects.framework.ueregistro.fragments.FragmentManageSessions;
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData;

/**
 * Buttons of the manage-sessions screen opened from the limit-of-devices dialog. "Continue" (enabled
 * once a session was closed) sends the login again with the same credentials; "continue on this
 * device" opens the limit dialog again, whose first option closes the oldest session and logs in.
 */
public final class OpenLimitSessionDialogListener implements FragmentManageSessions.OnDeviceSessionsButtonClickListener {

    private final UERegistroActivity activity;
    private final String email;
    private final String password;
    private final String userMobile;
    private final boolean aceptaUltimoLegal;
    private final ActiveSessionsData sessionsData;

    public OpenLimitSessionDialogListener(UERegistroActivity activity, String email, String password, String userMobile,
                                          boolean aceptaUltimoLegal, ActiveSessionsData sessionsData) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.userMobile = userMobile;
        this.aceptaUltimoLegal = aceptaUltimoLegal;
        this.sessionsData = sessionsData;
    }

    @Override
    public void onContinueClicked() {
        activity.loginUser(email, password, userMobile, aceptaUltimoLegal);
    }

    @Override
    public void onContinueThisDeviceClicked() {
        activity.openLimitSessionDialog(email, password, userMobile, aceptaUltimoLegal, sessionsData);
    }
}
