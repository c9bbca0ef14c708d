/*
 * Runs a task chosen by kind over three untyped inputs; only kind 4 does work, and every other
 * kind returns null. For kind 4 the inputs are an ID-token credential, a Context and an
 * EntitlementCallback. It builds an entitlement-check URL from a host derived from the
 * registration manager's portal code and the credential's id. It then passes that URL and a
 * callback wrapper to the manager's HTTP client and returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.work.impl.WorkDatabase;

import com.gi.elmundo.main.R;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import kotlin.Unit;

public final class ProgressOrEntitlementTask implements ResultSupplier {

    /**
     * Selects the branch in invoke; the expected types of first, second and third depend on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ProgressOrEntitlementTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        String hostName;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // The casts below assume first is an ID-token credential, second a Context and third
            // an EntitlementCallback. Any other type throws ClassCastException.
            case 4:
                Context context = (Context) second;
                String host = null;
                EntitlementCallback entitlementCallback = (EntitlementCallback) third;
                String userId = ((com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) first).getId();
                String portal = UERegistroManager.getInstance().portal;
                // A null portal leaves host null, and that null is passed as the host argument of
                // the URL string.
                if (portal != null) {
                    int portalIndex;
                    // Two-stage mapping: the portal code picks an index from 0 to 3, and the index
                    // picks a host name. An unrecognised code gives index -1 and an empty host.
                    switch (portal) {
                        case "1":
                            portalIndex = 0;
                            break;
                        case "2":
                            portalIndex = 1;
                            break;
                        case "4":
                            portalIndex = 2;
                            break;
                        case "8":
                            portalIndex = 3;
                            break;
                        default:
                            portalIndex = -1;
                            break;
                    }
                    switch (portalIndex) {
                        case 0:
                            hostName = "portal-one.example";
                            break;
                        case 1:
                            hostName = "portal-two.example";
                            break;
                        case 2:
                            hostName = "portal-three.example";
                            break;
                        case 3:
                            hostName = "portal-four.example";
                            break;
                        default:
                            hostName = "";
                            break;
                    }
                    host = hostName;
                }
                // Host and user id fill the arguments of the url_check_entitlements string
                // resource in that order.
                String url = context.getString(R.string.url_check_entitlements, new Object[]{host, userId});
                HttpRequester httpClient = UERegistroManager.getInstance().httpClient;
                // The context and the caller's entitlementCallback travel with the fetch inside
                // this wrapper.
                DispatchHolder2 callback = new DispatchHolder2(24, context, entitlementCallback, false);
                httpClient.fetch(url, callback);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
