package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.util.List;

/**
 * Billing connection of CMSSingleDetailActivity.initBilling (as CMSDetailActivity.onNavBarUpdated):
 * once connected, the subscriptions on record are fetched, each acknowledged, the premium state
 * refreshed from them, and then the item loads. A failed or lost connection loads the item as it
 * is.
 */
public final class DetailBillingListener implements BillingClientStateListener {
    public final CMSSingleDetailActivity activity;

    public DetailBillingListener(CMSSingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        final CMSSingleDetailActivity activity = this.activity;
        if (result.getResponseCode() != 0) {
            activity.runOnUiThread(activity::loadData);
            return;
        }
        final BillingClient client = activity.getBillingClient(activity);
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                (queryResult, purchases) -> activity.runOnUiThread(() -> {
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            PurchaseManager.acknowledgePurchase(client, purchase);
                        }
                    }
                    activity.verifyPurchases(queryResult, (List<Purchase>) purchases);
                    activity.loadData();
                }));
    }

    @Override
    public final void onBillingServiceDisconnected() {
        activity.runOnUiThread(activity::loadData);
    }
}
