package unnamed;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONObject;

/**
 * Reply of the social registration sent by MediaEventDispatcher (named twin: the registration
 * framework's UERegistroSocialManager.registroRedSocial listener). The account counts as
 * registered only when the "OK" reply carries a non-empty "nil" in data.datosAdicionales; the login
 * with the same social account follows at once. Anything else ends in the login error.
 */
public final class SocialRegisterCallback implements ConnectionsResponseJSONInterface {
    public final SocialLoginHelper helper;
    public final GoogleIdTokenCredential authRequest;
    public final Account account;

    public SocialRegisterCallback(SocialLoginHelper helper, GoogleIdTokenCredential authRequest, Account account) {
        this.helper = helper;
        this.authRequest = authRequest;
        this.account = account;
    }

    @Override
    public void onSuccess(JSONObject response) {
        RegistroActivity activity = (RegistroActivity) this.helper.host;
        if (activity != null) {
            activity.hideLoading();
        }
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        JSONObject extra = data != null ? data.optJSONObject("datosAdicionales") : null;
        if (response != null && "OK".equals(response.optString("status")) && extra != null && !extra.isNull("nil")
                && extra.optString("nil").length() > 0) {
            this.helper.requestSocialLogin(this.authRequest, this.account, false);
            return;
        }
        this.helper.handleLoginError();
    }

    @Override
    public void onError(String error) {
        this.helper.handleLoginError();
    }
}
