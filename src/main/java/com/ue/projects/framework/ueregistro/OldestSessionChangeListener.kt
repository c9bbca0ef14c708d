package com.ue.projects.framework.ueregistro

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.microsoft.identity.client.IAccount
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

/**
 * Answer to closing the oldest session when a social login reached the limit of devices. Once the
 * service confirms it ("OK"), the session leaves the list and the social identity is checked
 * again, which now logs in; any other answer shows the generic error.
 */
internal class OldestSessionChangeListener(
    private val data: ActiveSessionsData,
    private val position: Int,
    private val manager: UERegistroSocialManager,
    private val account: GoogleIdTokenCredential?,
    private val mAccount: IAccount?,
    private val origen: String
) : OnSessionChangeInterface {

    override fun onSessionDeleted(session: ActiveSessionUi, ueResponse: UEResponse?) {
        if (ueResponse != null && "OK" == ueResponse.status) {
            if (position >= 0 && position < data.sessions.size) {
                data.sessions.removeAt(position)
            }
            manager.comprobarAppLoginSocial(account, mAccount, origen)
        } else {
            UtilUERegistro.showGenericError(manager.mViewInterface?.context)
        }
    }
}
