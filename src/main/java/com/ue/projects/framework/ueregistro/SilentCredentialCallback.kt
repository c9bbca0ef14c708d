package com.ue.projects.framework.ueregistro

import android.util.Log
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Result of the silent Google credential request: the Google id token credential when the
 * Credential Manager returned one, else null (no authorised account, no provider, or another
 * kind of credential).
 */
internal class SilentCredentialCallback(
    private val callback: UERegistroSocialManager.OnCredentialReceived
) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    override fun onResult(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
                callback.onCredential(GoogleIdTokenCredential.createFrom(credential.data))
                return
            } catch (e: Exception) {
                Log.e("UERegistroSocial", "Credencial de Google no valida", e)
            }
        }
        callback.onCredential(null)
    }

    override fun onError(e: GetCredentialException) {
        Log.w("UERegistroSocial", "No hay credencial de Google: ${e.message}")
        callback.onCredential(null)
    }
}
