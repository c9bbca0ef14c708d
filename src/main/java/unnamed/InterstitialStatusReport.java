/*
 * Kusto request that reports an interstitial lifecycle event. getJsonBody starts from the base
 * request body, adds a status name decoded from an integer code, and adds the reason when one is
 * present. If any step fails, it logs and returns an empty object instead.
 */
package unnamed;

import android.text.TextUtils;

import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.network.requests.kusto.KustoRequest;

import org.json.JSONObject;

public final class InterstitialStatusReport extends KustoRequest {

    public final int interstitialStatus;

    public final String reason;

    public InterstitialStatusReport(int interstitialStatus, String reason) {
        // The base request is built from the application context held by the TaboolaContextManager
        // singleton.
        super(TaboolaContextManager.getInstance().getApplicationContext());
        this.interstitialStatus = interstitialStatus;
        this.reason = reason;
    }

    @Override
    public final String getEventType() {
        return "Interstitial";
    }

    @Override
    public final String getTag() {
        return "TBLClassicInterstitialKustoReport";
    }

    @Override
    public final JSONObject getJsonBody() {
        String reason = this.reason;
        try {
            JSONObject json = super.getJsonBody();
            String status;
            // Codes 1 to 6 are the only ones that produce a status name.
            switch (this.interstitialStatus) {
                case 1:
                    status = "didShow";
                    break;
                case 2:
                    status = "didLoad";
                    break;
                case 3:
                    status = "didClose";
                    break;
                case 4:
                    status = "didClick";
                    break;
                case 5:
                    status = "didRemoveBanner";
                    break;
                case 6:
                    status = "loadDidFail";
                    break;
                default:
                    // Unknown status codes end up in the failure path below.
                    throw null;
            }
            json.put("interstitialStatus", status);
            // isEmpty covers both null and "", so in either case the reason key is left out.
            if (!TextUtils.isEmpty(reason)) {
                json.put("reason", reason);
            }
            return json;
        } catch (Exception e) {
            Logger3.logError("ome", "TBLClassicInterstitialKustoReport | getJsonBody | Failed to extract Json from object.");
            return new JSONObject();
        }
    }
}
