// Stand-in for IabHelper of Google's In-app Billing v3 helper (sample code that binds the Play Store billing
// service "com.android.vending.billing.InAppBillingService.BIND" and calls it over AIDL; neither is served).
// It answers unpaid: setup never succeeds, so the inventory query throws IabException and a purchase flow ends
// in failure without charging anything.
package com.gi.elmundopaywall.billing;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private final Context context;
    private final String signatureBase64;
    private boolean setupDone = false;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.signatureBase64 = base64PublicKey;
    }

    /**
     * The billing service is not available here, so setup reports it unavailable.
     */
    public int startSetup() {
        setupDone = false;
        return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        if (!setupDone) {
            throw new IabException("IAB helper is not set up (billing unavailable)");
        }
        return new Inventory();
    }

    /**
     * Without the billing service no purchase starts; the answer is the failure code.
     */
    public int launchSubscriptionPurchaseFlow(Activity activity, String sku, String extraData) {
        return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }
}
