package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Connection listener of BillingBaseActivity.initBilling, as the named SpecialPremiumBaseActivity
 * does it: a successful setup first loads the store's products (PurchaseManager.queryProductDetails
 * fills the purchases list that getItems returns), then the activity is told billing is ready; a
 * failed setup, a disconnection or a cancelled query tell it at once, so subclasses are notified
 * either way.
 */
public final class BillingInitListener implements BillingClientStateListener {
    public final BillingBaseActivity activity;

    public BillingInitListener(BillingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            PurchaseFlowHelper.getInstance(activity).queryProductDetails(activity, activity.getBillingClient(activity), new ResultCallback6() {
                @Override
                public void onItemsReady(ArrayList items) {
                    activity.onBillingInitialized();
                }

                @Override
                public void onCancel() {
                    activity.onBillingInitialized();
                }
            });
        } else {
            activity.onBillingInitialized();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        activity.onBillingInitialized();
    }
}
