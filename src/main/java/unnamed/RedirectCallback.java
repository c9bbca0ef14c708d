package unnamed;

import android.util.Log;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Result of the interactive Google sign-in that RegistroActivity.requestGoogleCredential starts:
 * a Google ID token credential goes to the social login check (SocialLoginHelper, login role: host and
 * secondary are the activity; "registro" as the framework's UERegistroSocialManager sends it first); any
 * other credential, a parse failure or an error shows the generic error. The loading dialog shown
 * before the request is hidden in every case.
 */
public final class RedirectCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    public final int kind;
    public final RegistroActivity activity;

    public RedirectCallback(int kind, RegistroActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(GetCredentialResponse result) {
        this.activity.hideLoading();
        Credential credential = result.getCredential();
        if ((credential instanceof CustomCredential)
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            try {
                GoogleIdTokenCredential account = GoogleIdTokenCredential.createFrom(credential.getData());
                new SocialLoginHelper(this.activity, this.activity, null).sendSocialRegistration(account, null, "registro");
                return;
            } catch (Exception e) {
                Log.e("UERegistro", "Credencial de Google no valida", e);
            }
        }
        UtilUERegistro.showGenericError(this.activity);
    }

    @Override
    public void onError(GetCredentialException e) {
        Log.w("UERegistro", "Google Sign-In: " + e.getMessage());
        this.activity.hideLoading();
        UtilUERegistro.showGenericError(this.activity);
    }
}
