// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Billing is unavailable through it: no connection, no products, no purchases (the user stays unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Any client from newBuilder(...).build() reports billing as unavailable and is never ready,
 * whereas the Play Billing Library returns a client that connects to Google Play.
 */
public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // The listener passed to setListener is kept but never called, so no purchase update
            // ever arrives; the library delivers purchase updates through it.
            return new UnavailableBillingClient();
        }
    }

    /**
     * The only client of the stand-in: every call answers BILLING_UNAVAILABLE with no data.
     */
    private static final class UnavailableBillingClient extends BillingClient {
        private static final BillingResult UNAVAILABLE = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing is not available")
                .build();

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (listener != null) {
                // Called at once on the caller's thread, whereas the library reports setup
                // asynchronously once it has bound to the Play service.
                listener.onBillingSetupFinished(UNAVAILABLE);
            }
        }

        @Override
        public void endConnection() {
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return UNAVAILABLE;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (listener != null) {
                listener.onProductDetailsResponse(UNAVAILABLE, new ArrayList<ProductDetails>());
            }
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (listener != null) {
                listener.onQueryPurchasesResponse(UNAVAILABLE, new ArrayList<Purchase>());
            }
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (listener != null) {
                listener.onAcknowledgePurchaseResponse(UNAVAILABLE);
            }
        }
    }
}
