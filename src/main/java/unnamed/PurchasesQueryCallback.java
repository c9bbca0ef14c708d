package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.gi.elmundo.main.R;

import java.util.List;

/**
 * Answer of the Play check of the debug screen (ServiceHub.onBillingSetupFinished, the "Google Play"
 * button of StartUpInfo): shows the subscriptions Google Play returns, then runs the in-app query
 * in nextParams and shows its answer below them; the connection is closed after the last query.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final BillingClient billingClient;
    /** The in-app query to run after this one, or null when this is the last query. */
    public final QueryPurchasesParams nextParams;
    public final StartUpInfo screen;
    /** What the earlier queries showed ("" for the first query). */
    public final String shownBefore;

    public PurchasesQueryCallback(BillingClient billingClient, QueryPurchasesParams nextParams, StartUpInfo screen) {
        this(billingClient, nextParams, screen, "");
    }

    public PurchasesQueryCallback(BillingClient billingClient, QueryPurchasesParams nextParams, StartUpInfo screen, String shownBefore) {
        this.billingClient = billingClient;
        this.nextParams = nextParams;
        this.screen = screen;
        this.shownBefore = shownBefore;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        StringBuilder text = new StringBuilder(shownBefore);
        text.append(nextParams != null ? "Suscripciones:\n" : "Compras in-app:\n");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            text.append("Error: ").append(billingResult.getDebugMessage()).append(" (código ").append(responseCode).append(")");
        } else if (purchases == null || purchases.isEmpty()) {
            text.append("Google no devuelve ninguna compra");
        } else {
            for (int i = 0; i < purchases.size(); i++) {
                if (i > 0) {
                    text.append("\n");
                }
                text.append(purchases.get(i).getOriginalJson());
            }
        }
        if (nextParams != null) {
            screen.showResult(R.id.debug_subs_play_result, text.toString());
            billingClient.queryPurchasesAsync(nextParams, new PurchasesQueryCallback(billingClient, null, screen, text + "\n\n"));
        } else {
            screen.showResult(R.id.debug_subs_play_result, text.toString());
            billingClient.endConnection();
        }
    }
}
