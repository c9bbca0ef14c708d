package com.ue.projects.framework.ueregistro

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.microsoft.identity.client.IAccount

/**
 * Goes on with linking a social identity to the user's account once the commercial preferences
 * have been requested.
 */
internal class VinculacionPreferenciasFinish(
    private val manager: UERegistroSocialManager,
    private val account: GoogleIdTokenCredential?,
    private val mAccount: IAccount?
) : UERegistroSocialManager.OnFinish {

    override fun finished() {
        manager.vincularRedSocial(account, mAccount)
    }
}
