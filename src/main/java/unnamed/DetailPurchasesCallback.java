package unnamed;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.util.ArrayList;

/**
 * Answer of the purchases query that CMSSingleDetailActivity's billing connection starts once it is
 * set up (PurchaseFlowHelper.startFlow): with the subscriptions known, or when the query gives up,
 * the item loads, as DetailBillingListener and a failed connection do.
 */
public final class DetailPurchasesCallback implements ResultCallback6 {
    public final CMSSingleDetailActivity activity;

    public DetailPurchasesCallback(CMSSingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemsReady(ArrayList items) {
        activity.loadData();
    }

    @Override
    public final void onCancel() {
        activity.loadData();
    }
}
