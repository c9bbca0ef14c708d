package com.ue.projects.framework.ueregistro.activity;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface;
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi;
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData;
import com.ue.projects.framework.ueregistro.model.UEResponse;

/**
 * Answer to closing the oldest session when the login reached the limit of devices. Once the
 * service confirms it ("OK"), the session leaves the list and the login is sent again with the
 * same credentials; any other answer shows the generic error dialog.
 */
public final class DeleteOldestSessionListener implements OnSessionChangeInterface {

    private final ActiveSessionsData sessionsData;
    private final int position;
    private final UERegistroActivity activity;
    private final String email;
    private final String password;
    private final String userMobile;
    private final boolean aceptaUltimoLegal;

    public DeleteOldestSessionListener(ActiveSessionsData sessionsData, int position, UERegistroActivity activity,
                                       String email, String password, String userMobile, boolean aceptaUltimoLegal) {
        this.sessionsData = sessionsData;
        this.position = position;
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.userMobile = userMobile;
        this.aceptaUltimoLegal = aceptaUltimoLegal;
    }

    @Override
    public void onSessionDeleted(ActiveSessionUi session, UEResponse ueResponse) {
        if (ueResponse != null && "OK".equals(ueResponse.getStatus())) {
            if (position >= 0 && position < sessionsData.getSessions().size()) {
                sessionsData.getSessions().remove(position);
            }
            activity.loginUser(email, password, userMobile, aceptaUltimoLegal);
        } else {
            UEDialogModal dialog = new UEDialogModal(activity);
            dialog.setTextTitle(activity.getString(R.string.mensaje_titulo_error_generico));
            dialog.setText(activity.getString(R.string.mensaje_error_generico));
            dialog.show();
        }
    }
}
