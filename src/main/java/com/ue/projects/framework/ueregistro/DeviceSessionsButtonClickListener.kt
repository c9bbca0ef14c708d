package com.ue.projects.framework.ueregistro

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.microsoft.identity.client.IAccount
import com.ue.projects.framework.ueregistro.fragments.FragmentManageSessions
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData

/**
 * Buttons of the manage-sessions screen opened when a social login reached the limit of devices.
 * "Continue" (enabled once a session was closed) checks the social identity again, which logs in
 * now that there is room; "continue on this device" closes the oldest session and logs in, as the
 * limit dialog's first option does.
 */
internal class DeviceSessionsButtonClickListener(
    private val manager: UERegistroSocialManager,
    private val account: GoogleIdTokenCredential?,
    private val mAccount: IAccount?,
    private val origen: String,
    private val data: ActiveSessionsData
) : FragmentManageSessions.OnDeviceSessionsButtonClickListener {

    override fun onContinueClicked() {
        manager.comprobarAppLoginSocial(account, mAccount, origen)
    }

    override fun onContinueThisDeviceClicked() {
        manager.deleteOldestSessionAndLogin(account, mAccount, origen, data)
    }
}
