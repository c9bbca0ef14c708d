package unnamed;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.microsoft.identity.client.Account;

import java.util.ArrayList;

/**
 * Linking a social identity ("vinculacion", MixedActionHandler kind 13): the portal's commercial
 * preferences answer is parsed off the main thread (lookup), kept in UERegistroManager for the
 * registration (onEvent), and the social login goes on in linking mode. An answer that cannot be
 * parsed keeps the preferences held before and goes on as well. The framework's
 * PreferenciasComercialesResponse + VinculacionPreferenciasFinish do the same.
 */
public final class LinkingPreferencesListener implements Listener3 {
    /** Kind 13: source is the SocialLoginHelper, extra the Google credential, holder the account. */
    public final MixedActionHandler handler;

    public LinkingPreferencesListener(MixedActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object lookup(String key) {
        ApiResponse response = SdkUtils.parseResponse(key);
        if (response == null) {
            return null;
        }
        return SdkUtils.parseCommercialPreferences(response);
    }

    @Override
    public void onEvent(Object value) {
        if (value != null) {
            UERegistroManager.getInstance().setSubscriptions((ArrayList<CommercialPreference>) value);
        }
        ((SocialLoginHelper) handler.source).requestSocialLogin((GoogleIdTokenCredential) handler.extra, (Account) handler.holder, true);
    }
}
